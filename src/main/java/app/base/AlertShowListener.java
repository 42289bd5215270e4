package app.base;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

import f0.AppResources;

/**
 * Colors the dialog on show, once its views exist; owner is the context used for the color lookup.
 */
public final class AlertShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog alert;
    public final BaseActivity owner;

    public AlertShowListener(AlertDialog alert, BaseActivity baseActivity) {
        this.alert = alert;
        this.owner = baseActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Tint the dialog buttons with the app's primary color.
        AlertController controller = this.alert.s;
        // Both get the same colorPrimary, looked up again on every show.
        controller.l.setTextColor(AppResources.Colors.getColor(this.owner, R.color.colorPrimary));
        controller.h.setTextColor(AppResources.Colors.getColor(this.owner, R.color.colorPrimary));
    }
}
