/*
 * Saves the checked state of the switch this instance is attached to as one boolean key in the
 * shared "clap_setting" preferences. The index given at construction selects the key: 0
 * lighting_screen_active, 1 event_disable_press_power, 2 and 4 vibrate_active, 3 and 5
 * flash_active. Any other index writes event_disable_press_power. It only stores the value and
 * does not touch the torch, the flash worker or any views.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.settings.ClapSettings;
import androidx.datastore.preferences.protobuf.SharedPrefsProvider;

public final class SwitchSettingListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed per instance; values outside 0–5, negatives included, are not rejected and take the
     * default branch.
     */
    public final int index;

    public SwitchSettingListener(int index) {
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int index = this.index;
        // Shared by all cases; it stays null when the preferences are unavailable, and the change
        // is then not saved.
        SharedPreferences.Editor editor = null;
        // The index picks which switch this listener serves and so which setting it stores.
        switch (index) {
            // Every case repeats the same steps: open the cached preferences if needed, edit, put
            // the key, apply, return. Only the key differs.
            case 0: {
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences = ClapSettings.preferences;
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    // For example, index 0 with isChecked true stores lighting_screen_active =
                    // true.
                    editor.putBoolean("lighting_screen_active", isChecked);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
            }
            case 1: {
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences = ClapSettings.preferences;
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    // Index 1 and the default branch both write this key.
                    editor.putBoolean("event_disable_press_power", isChecked);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
            }
            case 2: {
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences = ClapSettings.preferences;
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    // Index 4 writes this same key, so switches built with index 2 or 4 share one
                    // stored value.
                    editor.putBoolean("vibrate_active", isChecked);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
            }
            case 3: {
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences = ClapSettings.preferences;
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    // This is the same key FlashToggleListener writes, but saving it here neither
                    // turns off the torch nor cancels the flash worker.
                    editor.putBoolean("flash_active", isChecked);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
            }
            case 4: {
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences = ClapSettings.preferences;
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putBoolean("vibrate_active", isChecked);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
            }
            case 5: {
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences = ClapSettings.preferences;
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putBoolean("flash_active", isChecked);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
            }
            // For example, index 6 or -1 lands here and stores event_disable_press_power, the same
            // as index 1.
            default: {
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences = ClapSettings.preferences;
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putBoolean("event_disable_press_power", isChecked);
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
