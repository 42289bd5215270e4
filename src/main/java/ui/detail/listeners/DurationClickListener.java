/*
 * Click handler for three detail-screen controls selected by type. Types 0 and 1 store 15000 and
 * 120000 under "sound_duration" in the shared "clap_setting" preferences and refresh the duration
 * buttons, while any other value starts playback. ControlClickListener and TimerClickListener
 * write the same key, so whichever control was clicked last wins.
 */
package ui.detail.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;

import app.settings.ClapSettings;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.detail.SoundDetailActivity;

public final class DurationClickListener implements View.OnClickListener {
    public final SoundDetailActivity activity;
    public final int type;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        SoundDetailActivity soundDetailActivity = this.activity;
        SharedPreferences.Editor editor = null;
        switch (i) {
            case 0:
                // Creates the shared preferences on first use. If they stay null, editor stays
                // null, the write is skipped and the buttons are still refreshed.
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences = ClapSettings.preferences;
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putInt("sound_duration", 15000);
                }
                if (editor != null) {
                    editor.apply();
                }
                soundDetailActivity.updateDurationButtons();
                return;
            case 1:
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences2 = ClapSettings.preferences;
                if (sharedPreferences2 != null) {
                    editor = sharedPreferences2.edit();
                }
                if (editor != null) {
                    editor.putInt("sound_duration", 120000);
                }
                if (editor != null) {
                    editor.apply();
                }
                soundDetailActivity.updateDurationButtons();
                return;
            default:
                // Start is ignored while the stop icon is showing, which is how this branch tells
                // that playback is already running.
                if (soundDetailActivity.getBinding().mImgStop.getVisibility() != View.VISIBLE) {
                    // Any earlier countdown is cancelled before startCountdown, so an old timer is
                    // not left running beside the new one.
                    CountDownTimer countDownTimer = soundDetailActivity.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    soundDetailActivity.startCountdown();
                    // The icons swap to show stop, and mLottieAnimationView plays until a stop
                    // event resets it.
                    soundDetailActivity.getBinding().mImgStart.setVisibility(View.INVISIBLE);
                    soundDetailActivity.getBinding().mImgStop.setVisibility(View.VISIBLE);
                    soundDetailActivity.getBinding().mLottieAnimationView.playAnimation();
                    return;
                }
                return;
        }
    }

    public DurationClickListener(SoundDetailActivity soundDetailActivity, int i) {
        this.type = i;
        this.activity = soundDetailActivity;
    }
}
