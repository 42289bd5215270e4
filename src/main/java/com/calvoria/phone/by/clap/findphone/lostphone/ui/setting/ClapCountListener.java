/*
 * Saves the clap count picked on the settings seek bar and mirrors it in the count label. Every
 * progress change, whether from the user or from setProgress, writes the value under
 * number_of_claps and updates tvNumberClap. The write goes to the static preferences kept in
 * ClapSettings, created here on first use.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import androidx.datastore.preferences.protobuf.SharedPrefsProvider;

import databinding.SettingBinding;
import app.settings.ClapSettings;

public final class ClapCountListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingBinding binding;

    public ClapCountListener(SettingBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (ClapSettings.preferences == null) {
            // Lazily opens the clap_setting preferences in private mode, so the write works even
            // if nothing has opened them yet.
            ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        }
        SharedPreferences prefs = ClapSettings.preferences;
        android.content.SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
        if (editor != null) {
            editor.putInt("number_of_claps", progress);
        }
        if (editor != null) {
            // apply writes to disk asynchronously, so saving on each step of a drag does not block
            // the UI thread.
            editor.apply();
        }
        binding.tvNumberClap.setText(String.valueOf(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
