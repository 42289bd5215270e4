/*
 * Turns a tap on a sound entry into an interstitial followed by opening the sound list for that
 * entry. The list and index are captured at construction and passed on unchanged.
 */
package app.home;

import android.view.View;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home2Activity;

import java.util.ArrayList;
import java.util.List;

public final class SoundPickListener implements View.OnClickListener {
    public final Home2Activity activity;
    public final List sounds;
    /**
     * Index into sounds. It is not checked here and is only used by SoundSelectedNavigator after
     * the ad.
     */
    public final int position;

    public SoundPickListener(Home2Activity home2Activity, ArrayList list, int n) {
        this.activity = home2Activity;
        this.sounds = list;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        Home2Activity home2Activity = this.activity;
        List list = this.sounds;
        home2Activity.showInterstitialAd(new SoundSelectedNavigator(home2Activity, list, this.position));
    }
}
