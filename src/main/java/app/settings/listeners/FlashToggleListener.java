/*
 * Stores the flash switch state as "flash_active" in the shared "clap_setting" preferences and
 * keeps the activity's flash-type radio group enabled only while the switch is on. Switching off
 * also turns the torch off and cancels all WorkManager jobs tagged "FlashCallWorker_TAG".
 * Switching on starts no worker here; FlashTypeListener enqueues one when a type is picked and
 * "flash_active" is true.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.advance.AdvanceSettingActivity;

import app.settings.ClapSettings;
import androidx.datastore.preferences.protobuf.SharedPrefsProvider;
import androidx.work.WorkManager;

public final class FlashToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Activity whose torch, binding and context this listener uses.
     */
    public final AdvanceSettingActivity activity;

    public FlashToggleListener(AdvanceSettingActivity advanceSettingActivity) {
        this.activity = advanceSettingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AdvanceSettingActivity advanceSettingActivity = this.activity;
        // Fills the ClapSettings.preferences cache on first use; the other listeners share this
        // field, so whichever runs first opens the file.
        if (ClapSettings.preferences == null) {
            ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        }
        SharedPreferences sharedPreferences = ClapSettings.preferences;
        // If the preferences are null nothing is saved, but the torch and radio-group steps below
        // still run.
        SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
        if (edit != null) {
            edit.putBoolean("flash_active", isChecked);
        }
        if (edit != null) {
            edit.apply();
        }
        if (!isChecked) {
            advanceSettingActivity.turnOffTorch();
            WorkManager.getInstance(advanceSettingActivity).cancelAllWorkByTag("FlashCallWorker_TAG");
        }
        // Passing isChecked makes the group's enabled state follow the switch.
        RadioGroup radioGroup = advanceSettingActivity.getBinding().mChxGroup;
        advanceSettingActivity.setGroupEnabled(radioGroup, isChecked);
    }
}
