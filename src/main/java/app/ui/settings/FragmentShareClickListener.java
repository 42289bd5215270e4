/*
 * Handles taps on the language and share rows of SettingsFragment, keyed by the index given at
 * construction. Index 0 asks the host activity to show an interstitial ad, with a
 * CallbackDispatcher built from the fragment as its callback. Any other index shows an alert
 * dialog; its title and message come from string resources, and its buttons go to a
 * ShareAppDialogListener bound to the host. In both branches the host call is skipped when host is
 * null.
 */
package app.ui.settings;

import android.view.View;

import app.base.BaseActivity;
import app.dialog.ShareAppDialogListener;
import com.calvoria.phone.by.clap.findphone.lostphone.R;

public final class FragmentShareClickListener implements View.OnClickListener {
    public final int index;
    public final SettingsFragment fragment;

    public FragmentShareClickListener(SettingsFragment settingsFragment, int i) {
        this.index = i;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                com.google.firebase.components.CallbackDispatcher callback = new com.google.firebase.components.CallbackDispatcher(12, this.fragment);
                BaseActivity activity = this.fragment.host;
                if (activity != null) {
                    activity.showInterstitialAd(callback);
                }
                return;
            }
            default: {
                String title = this.fragment.getString(R.string.strings_setting_tell_with_friend);
                String message = this.fragment.getString(R.string.dialog_share_app) + " \ud83d\udc99\ufe0f";
                // The listener is built before the null check, so it may hold a null host; it is
                // only handed on when the host exists.
                ShareAppDialogListener dialogListener = new ShareAppDialogListener(this.fragment.host, 0);
                BaseActivity activity = this.fragment.host;
                if (activity != null) {
                    activity.showAlertDialog(title, message, dialogListener);
                }
                return;
            }
        }
    }
}
