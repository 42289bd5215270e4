/*
 * Saves a switch's checked state as "vibrate_active" in the shared "clap_setting" preferences, the
 * same key SwitchSettingListener writes for indexes 2 and 4.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.settings.ClapSettings;
import androidx.datastore.preferences.protobuf.SharedPrefsProvider;

public final class VibrateToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Null when the preferences are unavailable, so both write steps are skipped and the
        // change is not saved.
        SharedPreferences.Editor edit;
        if (ClapSettings.preferences == null) {
            ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        }
        SharedPreferences sharedPreferences = ClapSettings.preferences;
        if (sharedPreferences != null) {
            edit = sharedPreferences.edit();
        } else {
            edit = null;
        }
        if (edit != null) {
            edit.putBoolean("vibrate_active", isChecked);
        }
        if (edit != null) {
            edit.apply();
        }
    }
}
