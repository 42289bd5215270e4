/*
 * The SettingActivity counterpart of FragmentFeedbackClickListener, keyed by index. Index 0 asks
 * the activity to show an interstitial ad, with a DispatchListener bound to the activity as its
 * callback. Any other value opens a chooser for a prefilled feedback email. The held activity is
 * the context for every call, so there is no host lookup.
 */
package app.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.base.DispatchListener;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.setting.SettingActivity;

public final class SettingFeedbackClickListener implements View.OnClickListener {
    public final int index;
    public final SettingActivity activity;

    public SettingFeedbackClickListener(SettingActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.activity.showInterstitialAd(new DispatchListener(7, this.activity));
                return;
            default:
                // The mail intent has the same shape as in the fragment version: a mailto SENDTO,
                // a subject made of the app name, the version string and a fixed suffix, and a
                // body from a string resource.
                Intent intent = new Intent("android.intent.action.SENDTO",
                        Uri.fromParts("mailto", "support@mail.example", null));
                intent.putExtra("android.intent.extra.SUBJECT",
                        this.activity.getString(R.string.app_name) + " - "
                                + this.activity.getString(R.string.app_version) + " 42");
                intent.putExtra("android.intent.extra.TEXT",
                        this.activity.getString(R.string.string_review_send_email_write_problem));
                // When no app can handle the chooser, the ActivityNotFoundException is caught and
                // a short toast is shown instead.
                try {
                    this.activity.startActivity(
                            Intent.createChooser(intent, this.activity.getString(R.string.string_review_send_email)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
