/*
 * Saves a switch's checked state as "event_disable_shake_phone" in the shared "clap_setting"
 * preferences. The index is only used to choose a case, and case 0 and the default branch write
 * the same key, so every index gives the same result.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.settings.ClapSettings;
import androidx.datastore.preferences.protobuf.SharedPrefsProvider;

public final class ShakeToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Set at construction; index 0 and every other value follow identical steps.
     */
    public final int index;

    public ShakeToggleListener(int index) {
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int index = this.index;
        // Stays null, and nothing is written, if the shared preferences cannot be obtained.
        SharedPreferences.Editor editor = null;
        switch (index) {
            case 0: {
                // Opens the shared cache on first use; whichever listener runs first sets
                // ClapSettings.preferences for all of them.
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences = ClapSettings.preferences;
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putBoolean("event_disable_shake_phone", isChecked);
                }
                // apply() records the value in memory right away and writes it to disk in the
                // background, so later reads in the process see it at once.
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
            }
            default: {
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences = ClapSettings.preferences;
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putBoolean("event_disable_shake_phone", isChecked);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
            }
        }
    }
}
