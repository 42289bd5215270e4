/*
 * Runs after an interstitial closes and opens one of two screens from the home activity. Mode 0
 * opens the sound list with the currently saved sound name. Any other mode opens vibration
 * settings.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.ads2.InterstitialAdManager;
import app.settings.ClapSettings;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home2Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.sound.SoundListActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.vibration.VibrationSettingActivity;

public final class SoundOrVibrationNavigator implements InterstitialAdManager.AdCloseListener {
    public final int mode;
    public final Home2Activity activity;

    public SoundOrVibrationNavigator(Home2Activity home2Activity, int n) {
        this.mode = n;
        this.activity = home2Activity;
    }

    @Override
    public final void onComplete() {
        int n = this.mode;
        Context context = this.activity;
        switch (n) {
            case 0: {
                // Lazily opens the private "clap_setting" preferences and caches them in the
                // shared ClapSettings field, so later readers reuse the same object.
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                SharedPreferences prefs = ClapSettings.preferences;
                String defaultSound = "Hey stay here";
                String string;
                // If the preferences still could not be obtained, string stays null and the
                // fallback below applies.
                if (prefs != null) {
                    string = prefs.getString("sound_selected", "Hey stay here");
                } else {
                    string = null;
                }
                // Two fallbacks give the same name: the getString default covers a missing key,
                // and this one covers null preferences. For example, with nothing stored, "Hey
                // stay here" is sent.
                String selectedSound = string != null ? string : defaultSound;
                Intent intent = new Intent(context, SoundListActivity.class);
                // SoundListActivity receives the name under the same key that is used for storage.
                intent.putExtra("sound_selected", selectedSound);
                context.startActivity(intent);
                return;
            }
            default: {
                // Every nonzero mode ends up here.
                context.startActivity(new Intent(context, VibrationSettingActivity.class));
                return;
            }
        }
    }
}
