/*
 * Saves the chosen flash type as an int under "flash_type" (default 0, disco 1, SOS 2). If
 * "flash_active" is true, it then cancels the flash worker and enqueues a new one, so a fresh
 * worker starts after the new type is stored. An unknown checked id returns before any preference
 * or work change. The enabled state is read back from the key that FlashToggleListener writes.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.advance.AdvanceSettingActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.worker.FlashCallWorker;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import androidx.work.WorkManager;

import app.settings.ClapSettings;
import androidx.datastore.preferences.protobuf.SharedPrefsProvider;

public final class FlashTypeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Used as the Context for WorkManager.getInstance.
     */
    public final AdvanceSettingActivity activity;

    public FlashTypeListener(AdvanceSettingActivity advanceSettingActivity) {
        this.activity = advanceSettingActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        AdvanceSettingActivity advanceSettingActivity = this.activity;
        // Starts true and is cleared below unless the stored value is exactly TRUE.
        boolean flashActive = true;
        // Each case writes the same key with its own code, and its break continues to the worker
        // step, whereas default returns and skips it.
        switch (checkedId) {
            case R.id.mChxDefault: {
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences = ClapSettings.preferences;
                SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (edit != null) {
                    edit.putInt("flash_type", 0);
                }
                if (edit != null) {
                    edit.apply();
                    break;
                }
                break;
            }
            case R.id.mChxDisco: {
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences = ClapSettings.preferences;
                SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (edit != null) {
                    edit.putInt("flash_type", 1);
                }
                if (edit != null) {
                    edit.apply();
                    break;
                }
                break;
            }
            case R.id.mChxSOS: {
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences = ClapSettings.preferences;
                SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (edit != null) {
                    edit.putInt("flash_type", 2);
                }
                if (edit != null) {
                    edit.apply();
                    break;
                }
                break;
            }
            // An id matching no case, such as -1 when the group's check is cleared, ends here with
            // no change.
            default:
                return;
        }
        // Reads the saved flag rather than the activity's switch, so the worker decision follows
        // what is stored.
        if (ClapSettings.preferences == null) {
            ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        }
        SharedPreferences sharedPreferences = ClapSettings.preferences;
        // The default of true means that if "flash_active" was never saved, flashing counts as on
        // and picking a type starts the worker.
        Boolean storedFlashActive = sharedPreferences != null ? Boolean.valueOf(sharedPreferences.getBoolean("flash_active", true)) : null;
        // Null preferences and a stored false both clear flashActive, so nothing is cancelled or
        // enqueued.
        if (storedFlashActive == null || !storedFlashActive.equals(Boolean.TRUE)) {
            flashActive = false;
        }
        // When flashing is on, the flash worker is replaced by a fresh one.
        if (flashActive) {
            // Cancelling by tag before enqueuing a request with the same tag means repeated picks
            // do not add tagged jobs to older ones. This tag is also what FlashToggleListener
            // cancels on switch-off.
            WorkManager.getInstance(advanceSettingActivity).cancelAllWorkByTag("FlashCallWorker_TAG");
            WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(FlashCallWorker.class);
            builder.addTag("FlashCallWorker_TAG");
            // The cast is needed because the builder is held as the raw WorkRequest.Builder, whose
            // build() returns the base WorkRequest type.
            OneTimeWorkRequest request = (OneTimeWorkRequest) builder.build();
            WorkManager.getInstance(advanceSettingActivity).enqueue(request);
        }
    }
}
