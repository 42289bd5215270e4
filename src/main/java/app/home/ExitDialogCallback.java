/*
 * Reacts to the exit dialog's two buttons on behalf of the home activity, acting on the activity's
 * guideDialog field.
 */
package app.home;

import android.app.Dialog;

import app.dialog.ExitDialog;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home2Activity;

public final class ExitDialogCallback implements ExitDialog.ExitListener {
    public final Home2Activity activity;

    public ExitDialogCallback(Home2Activity home2Activity) {
        this.activity = home2Activity;
    }

    @Override
    public final void onCancelClicked() {
        // Cancel only closes the tracked dialog. If the field is null, the click does nothing.
        Dialog dialog = this.activity.guideDialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public final void onExitClicked() {
        Home2Activity home2Activity = this.activity;
        Dialog dialog = home2Activity.guideDialog;
        // Only a showing dialog is dismissed before finish(), so the activity closes without a
        // dialog still on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        home2Activity.finish();
    }
}
