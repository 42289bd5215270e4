/*
 * Receives sound events for the detail screen. Start and pause are ignored, while a stop event or
 * the end of the timer returns the screen to its idle state.
 */
package ui.detail.listeners;

import android.os.CountDownTimer;

import android.view.View;
import sound.SoundListener;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.detail.SoundDetailActivity;

/**
 * A stop event and the timer ending reset the screen the same way: the countdown is cancelled, the
 * sound stops, play is shown, pause is hidden and mLottieAnimationView stops.
 */
public final class SoundTimerListener implements SoundListener {
    public final SoundDetailActivity activity;

    @Override
    public final void onSoundPaused() {
    }

    public SoundTimerListener(SoundDetailActivity soundDetailActivity) {
        this.activity = soundDetailActivity;
    }

    @Override
    public final void onSoundStarted() {
    }

    @Override
    public final void onSoundStopped() {
        SoundDetailActivity soundDetailActivity = this.activity;
        // Cancelling first keeps the countdown from outliving the sound it times. The same steps
        // appear in onTimerFinished and in ControlClickListener's stop branch, so changes must be
        // kept in step.
        CountDownTimer countDownTimer = soundDetailActivity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        soundDetailActivity.stopSound();
        soundDetailActivity.getBinding().mImgStart.setVisibility(View.VISIBLE);
        soundDetailActivity.getBinding().mImgStop.setVisibility(View.INVISIBLE);
        soundDetailActivity.getBinding().mLottieAnimationView.cancelAnimation();
    }

    @Override
    public final void onTimerFinished() {
        SoundDetailActivity soundDetailActivity = this.activity;
        CountDownTimer countDownTimer = soundDetailActivity.countDownTimer;
        if (countDownTimer != null) {
            // Unlike ControlClickListener, neither handler checks soundItem first, so both run
            // even when no sound was chosen.
            countDownTimer.cancel();
        }
        soundDetailActivity.stopSound();
        soundDetailActivity.getBinding().mImgStart.setVisibility(View.VISIBLE);
        soundDetailActivity.getBinding().mImgStop.setVisibility(View.INVISIBLE);
        soundDetailActivity.getBinding().mLottieAnimationView.cancelAnimation();
    }
}
