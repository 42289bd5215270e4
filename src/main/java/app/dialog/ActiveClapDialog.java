/*
 * Shows a full-width dialog whose message is built from the stored clap count, and runs a
 * caller-supplied callback whenever it is dismissed. onCreate reads the count from the shared
 * clap_setting preferences, maps it to a string resource and formats it into the message. The OK
 * button goes through ActionClickListener kind 0, which calls dismiss and so triggers the
 * callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import app.base.BaseActivity;
import app.settings.ClapSettings;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActiveClapDialog extends Dialog {
    /**
     * Invoked from dismiss on every call, including the one made by the OK button.
     */
    public final Function0<Unit> callback;

    public ActiveClapDialog(BaseActivity activity, Function0 callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    public final void dismiss() {
        // The callback runs before the base dismissal, so it executes while the dialog is still
        // showing.
        this.callback.invoke();
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_active_clap);
        Window window = getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
            // content. The transparent background lets the layout's own shape show through.
            window.setLayout(-1, -2);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (ClapSettings.preferences == null) {
            ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        }
        SharedPreferences preferences = ClapSettings.preferences;
        // The count defaults to 3 both when the key is absent and when no preferences object
        // exists.
        int defaultClaps = 3;
        Integer savedClaps;
        if (preferences != null) {
            savedClaps = preferences.getInt("number_of_claps", 3);
        } else {
            savedClaps = null;
        }
        int numberClap = savedClaps != null ? savedClaps.intValue() : defaultClaps;
        Context context = getContext();
        int clapTextId;
        switch (numberClap) {
            case 1:
                clapTextId = R.string.one_clap;
                break;
            case 2:
                clapTextId = R.string.double_clap;
                break;
            case 3:
                clapTextId = R.string.three_clap;
                break;
            case 4:
                clapTextId = R.string.four_clap;
                break;
            case 5:
                clapTextId = R.string.five_clap;
                break;
            case 6:
                clapTextId = R.string.six_clap;
                break;
            case 7:
                clapTextId = R.string.seven_clap;
                break;
            case 8:
                clapTextId = R.string.eight_clap;
                break;
            case 9:
                clapTextId = R.string.nine_clap;
                break;
            case 10:
                clapTextId = R.string.ten_clap;
                break;
            // Counts 1 to 10 have their own string, and any other value, such as 0, a negative or
            // 11, shows the zero-clap text. For example, a stored 4 gives four_clap, which is then
            // placed into the active-clap format.
            default:
                clapTextId = R.string.zero_clap;
                break;
        }
        String claps = context.getString(clapTextId);
        Intrinsics.checkNotNullExpressionValue(claps, "when(numberClap){\n      …ring.zero_clap)\n        }");
        TextView contentView = findViewById(R.id.tv_content_claps);
        String format = getContext().getString(R.string.string_home_active_clap);
        Intrinsics.checkNotNullExpressionValue(format, "context.getString(R.stri….string_home_active_clap)");
        // The format string needs one placeholder for the clap text; a second one would throw
        // MissingFormatArgumentException.
        String text = String.format(format, Arrays.copyOf(new Object[]{claps}, 1));
        Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
        contentView.setText(text);
        ((TextView) this.findViewById(R.id.tv_ok)).setOnClickListener(new ActionClickListener(this, 0));
    }
}
