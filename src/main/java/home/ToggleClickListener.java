/*
 * Chooses between two Home1 destinations by kind; only kind 0 waits for an interstitial.
 */
package home;

import android.content.Intent;
import android.view.View;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home1Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.review.ReviewActivity;

/** Home1 clicks by kind: 0 settings after an interstitial, 1 the review screen. */
public final class ToggleClickListener implements View.OnClickListener {
    public final Home1Activity activity;
    public final int kind;

    public ToggleClickListener(Home1Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // HomeNavigator with kind 1 opens SettingActivity after the ad closes; kind 0 there
            // would open vibration settings instead.
            activity.showInterstitialAd(new HomeNavigator(activity, 1));
        } else {
            // Any non-zero kind opens the review screen directly.
            activity.startActivity(new Intent(activity, ReviewActivity.class));
        }
    }
}
