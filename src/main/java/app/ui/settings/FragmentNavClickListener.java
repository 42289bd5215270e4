/*
 * Handles taps on the rate and privacy rows of SettingsFragment, keyed by the index given at
 * construction. Index 0 opens ReviewActivity, using the fragment's listener field as the intent's
 * context. Any other index opens a fixed web page through a VIEW intent.
 */
package app.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.review.ReviewActivity;

public final class FragmentNavClickListener implements View.OnClickListener {
    public final int index;
    public final SettingsFragment fragment;

    public FragmentNavClickListener(SettingsFragment settingsFragment, int i) {
        this.index = i;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                settingsFragment.startActivity(new Intent(settingsFragment.listener, ReviewActivity.class));
                return;
            default:
                // If no installed app can view the link, the exception is swallowed, so the tap
                // has no visible effect.
                try {
                    settingsFragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://policy.example/home")));
                } catch (ActivityNotFoundException e) {
                }
                return;
        }
    }
}
