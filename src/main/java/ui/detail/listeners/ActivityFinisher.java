/*
 * Ad-close callback that ends the detail screen after an interstitial. Both type values finish the
 * activity, so type does not change behaviour; ControlClickListener passes 1 when the back control
 * shows an ad.
 */
package ui.detail.listeners;

import app.ads2.InterstitialAdManager;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.detail.SoundDetailActivity;

public final class ActivityFinisher implements InterstitialAdManager.AdCloseListener {
    public final SoundDetailActivity activity;
    public final int type;

    @Override
    public final void onComplete() {
        int i = this.type;
        SoundDetailActivity soundDetailActivity = this.activity;
        switch (i) {
            case 0:
                soundDetailActivity.finish();
                return;
            default:
                soundDetailActivity.finish();
                return;
        }
    }

    public ActivityFinisher(SoundDetailActivity soundDetailActivity, int i) {
        this.type = i;
        this.activity = soundDetailActivity;
    }
}
