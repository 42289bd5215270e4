package app.base;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

import androidx.core.content.ContextCompat;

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
        // Both get the same colorPrimary, looked up again on every show.
        this.alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this.owner, R.color.colorPrimary));
        this.alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this.owner, R.color.colorPrimary));
    }
}
