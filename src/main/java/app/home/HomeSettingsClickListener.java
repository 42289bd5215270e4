/*
 * Shows an interstitial from the home activity and passes it one of two callbacks, chosen by the
 * mode given at construction. Both callbacks are built from 3 and the activity.
 */
package app.home;

import android.view.View;

import app.base.BaseActivity;
import app.base.DispatchListener;
import app.callback.ActionDispatcher;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home2Activity;

public final class HomeSettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final Home2Activity activity;

    public HomeSettingsClickListener(Home2Activity home2Activity, int n) {
        this.mode = n;
        this.activity = home2Activity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        // Typed as BaseActivity because only showInterstitialAd is needed.
        BaseActivity baseActivity = this.activity;
        switch (n) {
            case 0: {
                baseActivity.showInterstitialAd(new ActionDispatcher(3, baseActivity));
                return;
            }
            default: {
                // Every mode other than 0 ends up here.
                baseActivity.showInterstitialAd(new DispatchListener(3, baseActivity));
                return;
            }
        }
    }
}
