/*
 * Starts one of two screens from the activity once its interstitial listener fires, with the
 * target fixed by kind at construction.
 */
package home;

import android.content.Intent;

import app.ads2.InterstitialAdManager;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home1Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.setting.SettingActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.vibration.VibrationSettingActivity;

/**
 * Runs when Home1's interstitial closes. Kind 0 (the vibration row) opens the vibration settings;
 * any other kind (the settings button) opens the settings.
 */
public final class HomeNavigator implements InterstitialAdManager.AdCloseListener {
    public final Home1Activity activity;
    public final int kind;

    public HomeNavigator(Home1Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        // Only kind 0 goes to vibration settings. ToggleClickListener passes kind 1, and every
        // non-zero kind lands on SettingActivity.
        if (kind == 0) {
            activity.startActivity(new Intent(activity, VibrationSettingActivity.class));
        } else {
            activity.startActivity(new Intent(activity, SettingActivity.class));
        }
    }
}
