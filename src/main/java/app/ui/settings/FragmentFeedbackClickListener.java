/*
 * Handles taps on two rows of SettingsFragment and picks the action from the index fixed at
 * construction. Index 0 asks the host activity to show an interstitial ad, passing a
 * DispatchListener built with the fragment as its callback. Any other index builds a mailto
 * feedback email and opens a chooser for it. When the fragment's host is null, neither branch
 * starts anything.
 */
package app.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.base.BaseActivity;
import app.base.DispatchListener;
import com.calvoria.phone.by.clap.findphone.lostphone.R;

public final class FragmentFeedbackClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 takes the ad path and every other value takes the email
     * path. SettingsFragment.setupData passes 0 for the advance-setting row and 1 for the feedback
     * row.
     */
    public final int index;
    public final SettingsFragment fragment;

    public FragmentFeedbackClickListener(SettingsFragment settingsFragment, int i) {
        this.index = i;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0: {
                DispatchListener dispatchListener = new DispatchListener(8, settingsFragment);
                BaseActivity activity = settingsFragment.host;
                if (activity != null) {
                    activity.showInterstitialAd(dispatchListener);
                }
                return;
            }
            default: {
                // SENDTO with a mailto URI limits the match to email apps. The subject joins the
                // app name, the version string and a fixed suffix, and the body text comes from a
                // string resource.
                Intent intent = new Intent("android.intent.action.SENDTO",
                        Uri.fromParts("mailto", "support@mail.example", null));
                intent.putExtra("android.intent.extra.SUBJECT",
                        settingsFragment.getString(R.string.app_name) + " - " + settingsFragment.getString(R.string.app_version) + " 42");
                intent.putExtra("android.intent.extra.TEXT",
                        settingsFragment.getString(R.string.string_review_send_email_write_problem));
                Context context = settingsFragment.host;
                if (context != null) {
                    try {
                        // The chooser lets the user pick a mail app. If no app can take the
                        // intent, ActivityNotFoundException is caught and a short toast is shown,
                        // so the tap does not crash the screen.
                        context.startActivity(
                                Intent.createChooser(intent, settingsFragment.getString(R.string.string_review_send_email)));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
        }
    }
}
