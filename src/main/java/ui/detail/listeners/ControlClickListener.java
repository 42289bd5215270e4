/*
 * Click handler for three detail-screen controls, picked by type. Type 0 leaves the screen,
 * possibly through an interstitial ad, and type 1 stores 60000 as the sound duration. Any other
 * value stops playback and resets the play controls.
 */
package ui.detail.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;

import app.base.BaseActivity;
import app.settings.ClapSettings;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.detail.SoundDetailActivity;

public final class ControlClickListener implements View.OnClickListener {
    public final int type;
    public final SoundDetailActivity activity;

    public ControlClickListener(SoundDetailActivity soundDetailActivity, int i) {
        this.type = i;
        this.activity = soundDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        SoundDetailActivity soundDetailActivity = this.activity;
        switch (this.type) {
            case 0:
                // The ad is shown only while the activity is not already finishing and
                // BaseActivity.isShowInterBackActivity returns true. ActivityFinisher then
                // finishes after the ad closes; every other path finishes at once.
                if (!soundDetailActivity.finishing && BaseActivity.isShowInterBackActivity()) {
                    soundDetailActivity.showInterstitialAd(new ActivityFinisher(soundDetailActivity, 1));
                    return;
                }
                soundDetailActivity.finish();
                return;
            case 1:
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences = ClapSettings.preferences;
                SharedPreferences.Editor editor = null;
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putInt("sound_duration", 60000);
                }
                if (editor != null) {
                    editor.apply();
                }
                soundDetailActivity.updateDurationButtons();
                return;
            default:
                // Does nothing before a sound is chosen. The steps match SoundTimerListener's stop
                // handling: cancel the countdown first, stop the sound, then swap the icons.
                if (soundDetailActivity.soundItem != null) {
                    CountDownTimer countDownTimer = soundDetailActivity.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    soundDetailActivity.stopSound();
                    // INVISIBLE rather than GONE keeps each icon's space, so start and stop swap
                    // without shifting the layout.
                    soundDetailActivity.getBinding().mImgStart.setVisibility(View.VISIBLE);
                    soundDetailActivity.getBinding().mImgStop.setVisibility(View.INVISIBLE);
                    soundDetailActivity.getBinding().mLottieAnimationView.cancelAnimation();
                    return;
                }
                return;
        }
    }
}
