/*
 * After an interstitial closes, opens the sound list screen and passes the name of the sound at
 * the stored position as the "sound_selected" extra.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import app.ads2.InterstitialAdManager;
import model.SoundItem;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home2Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.sound.SoundListActivity;

import java.util.List;

public final class SoundSelectedNavigator implements InterstitialAdManager.AdCloseListener {
    public final Home2Activity activity;
    public final List sounds;
    public final int position;

    public SoundSelectedNavigator(Home2Activity home2Activity, List list, int n) {
        this.activity = home2Activity;
        this.sounds = list;
        this.position = n;
    }

    @Override
    public final void onComplete() {
        Context context = this.activity;
        List list = this.sounds;
        Intent intent = new Intent(context, SoundListActivity.class);
        // The list is read only now, after the ad, so if it has shrunk meanwhile, get throws
        // IndexOutOfBoundsException. Each element must be a SoundItem, or the cast fails.
        intent.putExtra("sound_selected", ((SoundItem) list.get(this.position)).name);
        context.startActivity(intent);
    }
}
