/*
 * A CountDownTimer tied to the play screen. Ticks are ignored, and only the end matters.
 */
package timer;

import android.os.CountDownTimer;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.play.PlayActivity;

/** Counts down the sound duration and closes the play screen when it runs out. */
public final class PlayCountDownTimer extends CountDownTimer {
    public final PlayActivity activity;

    public PlayCountDownTimer(PlayActivity activity, long millis) {
        // It ticks every 1000 ms. For example, 5000 ms gives about five ticks before onFinish.
        super(millis, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        // No second finish is called when the screen is already closing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
