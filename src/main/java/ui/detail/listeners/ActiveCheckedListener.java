/*
 * Handles the sound-active switch on the detail screen. It saves the new checked state under
 * "sound_active" in the "clap_setting" preferences, then enables or disables the controls in
 * mViewContent to match.
 */
package ui.detail.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.settings.ClapSettings;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.detail.SoundDetailActivity;

public final class ActiveCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SoundDetailActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor editor;
        SoundDetailActivity soundDetailActivity = this.activity;
        // ClapSettings.preferences is a static field shared with the other detail listeners, and
        // whichever listener runs first creates it.
        if (ClapSettings.preferences == null) {
            ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        }
        SharedPreferences sharedPreferences = ClapSettings.preferences;
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        } else {
            editor = null;
        }
        if (editor != null) {
            editor.putBoolean("sound_active", z);
        }
        if (editor != null) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the switch handler does not block.
            editor.apply();
        }
        LinearLayout linearLayout = soundDetailActivity.getBinding().mViewContent;
        soundDetailActivity.setChildrenEnabled(linearLayout, z);
    }

    public ActiveCheckedListener(SoundDetailActivity soundDetailActivity) {
        this.activity = soundDetailActivity;
    }
}
