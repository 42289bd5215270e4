/*
 * A countdown timer that stops the given service's alarm once its time runs out, and does nothing
 * on the ticks before that.
 */
package app.platform.compat;

import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.calvoria.phone.by.clap.findphone.lostphone.detect.ClapFindPhoneService;

public final class ServiceCountDownTimer extends CountDownTimer {

    public final @NonNull ClapFindPhoneService service;

    public ServiceCountDownTimer(final @NonNull ClapFindPhoneService service, final long millisInFuture) {
        // Ticks come every 1000 ms, but onTick is empty, so only the total duration matters.
        super(millisInFuture, 1000L);
        this.service = service;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        this.service.stopAlarm();
    }
}
