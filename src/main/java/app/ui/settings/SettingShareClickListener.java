/*
 * Handles taps for SettingActivity by index. Index 0 asks the activity to show an interstitial ad,
 * with an ActionDispatcher bound to it as callback. Every other value shows a share dialog whose
 * title and message come from string resources. The dialog's ShareAppDialogListener gets 1 as its
 * second argument, while the fragment version passes 0.
 */
package app.ui.settings;

import android.view.View;

import app.callback.ActionDispatcher;
import app.dialog.ShareAppDialogListener;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.setting.SettingActivity;

public final class SettingShareClickListener implements View.OnClickListener {
    public final int index;
    public final SettingActivity activity;

    public SettingShareClickListener(SettingActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.activity.showInterstitialAd(new ActionDispatcher(8, this.activity));
                return;
            default:
                this.activity.showAlertDialog(this.activity.getString(R.string.strings_setting_tell_with_friend),
                        this.activity.getString(R.string.dialog_share_app) + " \ud83d\udc99\ufe0f",
                        new ShareAppDialogListener(this.activity, 1));
                return;
        }
    }
}
