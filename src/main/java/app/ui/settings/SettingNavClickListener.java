/*
 * Handles taps for SettingActivity by index. Index 0 finishes the activity, 1 opens
 * ReviewActivity, and every other value opens a fixed web page through a VIEW intent. Because
 * index 0 is the close action here, the review and page actions sit one index higher than in
 * FragmentNavClickListener.
 */
package app.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.review.ReviewActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.setting.SettingActivity;

public final class SettingNavClickListener implements View.OnClickListener {
    public final int index;
    public final SettingActivity activity;

    public SettingNavClickListener(SettingActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.startActivity(new Intent(this.activity, ReviewActivity.class));
                return;
            default:
                // When no app can open the link, the exception is ignored and nothing happens.
                try {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://policy.example/home")));
                } catch (ActivityNotFoundException e) {
                }
                return;
        }
    }
}
