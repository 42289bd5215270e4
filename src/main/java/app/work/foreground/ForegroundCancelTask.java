package app.work.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Runnable that calls cancel on service.r for the captured notification id.
 */
public final class ForegroundCancelTask implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;

    public ForegroundCancelTask(SystemForegroundService service, int notificationId) {
        this.service = service;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        this.service.r.cancel(this.notificationId);
    }
}
