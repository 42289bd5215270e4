/*
 * Builds a plain-text send intent, with the app name as subject and a store link for the running
 * package as text, and opens it through a chooser titled by a string resource. kind is stored but
 * does not change the intent.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

/**
 * Runs when the share prompt is confirmed: offers the app's store link through a share chooser.
 * Kind 0 comes from SettingsFragment, 1 from SettingActivity; both share the same way.
 */
public final class ShareAppDialogListener implements DialogInterface.OnDismissListener {
    public final Context context;
    public final int kind;

    public ShareAppDialogListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // The link is built from getPackageName: a package "a.b" gives a link ending in "?id=a.b".
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.strings_setting_tell_with_friend)));
    }
}
