/*
 * Click handler for four detail-screen controls selected by type. Type 0 opens the volume dialog
 * and queues a SaveSoundTask on the polling task, and types 1 and 2 store 30000 and 3600000 under
 * "sound_duration". Any other value starts the countdown and playback.
 */
package ui.detail.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;

import worker.ClapPollingTask;
import app.settings.ClapSettings;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.detail.SoundDetailActivity;

public final class TimerClickListener implements View.OnClickListener {
    public final SoundDetailActivity activity;
    public final int type;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        SoundDetailActivity soundDetailActivity = this.activity;
        SharedPreferences.Editor editor = null;
        switch (i) {
            case 0:
                Dialog dialog = soundDetailActivity.volumeDialog;
                // The dialog is skipped for a finishing activity; otherwise the loading dialog is
                // closed before it opens.
                if (dialog != null && !soundDetailActivity.isFinishing()) {
                    soundDetailActivity.dismissLoadingDialog();
                    dialog.show();
                }
                ClapPollingTask clapPollingTask = soundDetailActivity.pollingTask;
                // Queuing does not depend on the dialog: the task is added even when no dialog
                // exists or the activity is finishing.
                if (clapPollingTask != null) {
                    try {
                        // put can block until the queue accepts the task; an interrupt while
                        // waiting drops the task and returns.
                        clapPollingTask.taskQueue.put(new SoundDetailActivity.SaveSoundTask(soundDetailActivity));
                        return;
                    } catch (InterruptedException e) {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                // Same first-use creation of the shared preferences as the other listeners; with
                // no editor the value is not saved, but the buttons still refresh.
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences = ClapSettings.preferences;
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putInt("sound_duration", 30000);
                }
                if (editor != null) {
                    editor.apply();
                }
                soundDetailActivity.updateDurationButtons();
                return;
            case 2:
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                SharedPreferences sharedPreferences2 = ClapSettings.preferences;
                if (sharedPreferences2 != null) {
                    editor = sharedPreferences2.edit();
                }
                if (editor != null) {
                    editor.putInt("sound_duration", 3600000);
                }
                if (editor != null) {
                    editor.apply();
                }
                soundDetailActivity.updateDurationButtons();
                return;
            default:
                // Unlike DurationClickListener's start branch, this checks that a sound was chosen
                // instead of whether the stop icon is showing. Pressing it during playback
                // therefore cancels the running countdown and starts a new one.
                if (soundDetailActivity.soundItem != null) {
                    CountDownTimer countDownTimer = soundDetailActivity.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    soundDetailActivity.startCountdown();
                    soundDetailActivity.getBinding().mImgStart.setVisibility(View.INVISIBLE);
                    // The icons swap to stop and mLottieAnimationView plays, the reverse of the
                    // reset in SoundTimerListener.
                    soundDetailActivity.getBinding().mImgStop.setVisibility(View.VISIBLE);
                    soundDetailActivity.getBinding().mLottieAnimationView.playAnimation();
                    return;
                }
                return;
        }
    }

    public TimerClickListener(SoundDetailActivity soundDetailActivity, int i) {
        this.type = i;
        this.activity = soundDetailActivity;
    }
}
