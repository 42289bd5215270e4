/*
 * Shows a full-screen dialog with the DialogAdLoading style and a progress bar tinted in the app's
 * primary colour.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.DialogAdLoading);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_ads);
        Window window = getWindow();
        if (window != null) {
            // The window fills the screen instead of wrapping the layout.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        ProgressBar progressBar = findViewById(R.id.mProgressBar);
        Context context = progressBar.getContext();
        // MULTIPLY blends colorPrimary into the indeterminate drawable's colours. mProgressBar
        // must exist in view_dialog_ads, or findViewById returns null and the next line throws
        // NullPointerException.
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        progressBar.getIndeterminateDrawable().setColorFilter(porterDuffColorFilter);
    }

}
