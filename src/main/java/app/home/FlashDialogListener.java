/*
 * Handles Home1's exit dialog buttons. The dialog is fetched from the activity on every click, and
 * a null dialog is tolerated.
 */
package app.home;

import android.app.Dialog;

import app.dialog.ExitDialog;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home1Activity;

/** Home1's exit dialog buttons: cancel closes the dialog, exit closes it and finishes. */
public final class FlashDialogListener implements ExitDialog.ExitListener {
    public final Home1Activity activity;

    public FlashDialogListener(Home1Activity home1Activity) {
        this.activity = home1Activity;
    }

    @Override
    public final void onCancelClicked() {
        Dialog dialog = this.activity.getExitDialog();
        if (dialog != null) {
            // cancel also fires the dialog's cancel listener, which dismiss alone would not.
            dialog.cancel();
        }
    }

    @Override
    public final void onExitClicked() {
        Home1Activity home1Activity = this.activity;
        Dialog dialog = home1Activity.getExitDialog();
        if (dialog != null && dialog.isShowing()) {
            // Dismissing before finish avoids a leaked window when the activity closes with the
            // dialog still showing.
            dialog.dismiss();
        }
        home1Activity.finish();
    }
}
