/*
 * Runs when the guideline's action button on Home2 is tapped: it hides the guideline overlay, then
 * decides from the action label's text whether to open the activation dialog, which is given a
 * refresher for Home2.
 */
package actions;

import android.view.View;

import app.dialog.ActiveClapDialog;
import databinding.HomeBinding;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.ActiveStateRefresher;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home2Activity;

/**
 * Kind 2, the guideline's action button on Home2: closes the guideline and, while detection is
 * off, asks to turn it on as the action button does.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final HomeBinding binding;
    public final Home2Activity activity;
    public final int kind;

    public ActionClickListener(HomeBinding binding, Home2Activity activity, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        binding.viewGuideline.root.setVisibility(View.GONE);
        String inactiveText = activity.getString(R.string.string_home_tap_to_active);
        // The on/off state is read from the label text only. The dialog opens only when tvAction
        // shows exactly the current locale's tap-to-activate string; any other label skips it.
        if (inactiveText.contentEquals(binding.tvAction.getText())) {
            new ActiveClapDialog(activity, new ActiveStateRefresher(activity)).show();
        }
    }
}
