/*
 * Handles both buttons of MainActivity's exit dialog, acting on whatever dialog the activity holds
 * in its permissionDialog field.
 */
package app.permission;

import android.app.Dialog;

import app.dialog.ExitDialog;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.MainActivity;

/** MainActivity's exit dialog buttons: cancel closes the dialog, exit closes it and finishes. */
public final class ExitDialogListener implements ExitDialog.ExitListener {
    public final MainActivity activity;

    public ExitDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCancelClicked() {
        Dialog dialog = activity.permissionDialog;
        if (dialog != null) {
            // cancel() also runs any cancel listener set on the dialog, which the dismiss() used
            // by exit does not.
            dialog.cancel();
        }
    }

    @Override
    public final void onExitClicked() {
        Dialog dialog = activity.permissionDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The activity finishes whether or not a dialog was found or showing.
        activity.finish();
    }
}
