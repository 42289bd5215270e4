/*
 * Dispatches clicks from the home activity by mode: 0 opens the guide, 1 opens the review screen,
 * and any other value shows an interstitial that then opens vibration settings through
 * SoundOrVibrationNavigator.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.guide.GuideActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home2Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.review.ReviewActivity;

public final class HomeActionListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values other than 0 and 1 all take the interstitial path.
     */
    public final int mode;
    public final Home2Activity activity;

    public HomeActionListener(Home2Activity home2Activity, int n) {
        this.mode = n;
        this.activity = home2Activity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        Home2Activity home2Activity = this.activity;
        switch (n) {
            case 0: {
                home2Activity.startActivity(new Intent(home2Activity, GuideActivity.class));
                return;
            }
            case 1: {
                home2Activity.startActivity(new Intent(home2Activity, ReviewActivity.class));
                return;
            }
            default: {
                // Opens the vibration settings once the interstitial is done.
                home2Activity.showInterstitialAd(new SoundOrVibrationNavigator(home2Activity, 1));
                return;
            }
        }
    }
}
