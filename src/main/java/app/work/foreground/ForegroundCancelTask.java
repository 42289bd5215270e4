/*
 * Captures the service and the id at construction, so the cancel can run later on whatever thread
 * executes the task.
 */
package app.work.foreground;

import android.app.NotificationManager;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Runnable that cancels the captured notification id through the service's notification manager.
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
        // Cancelling an id that has no posted notification has no effect.
        this.service.getSystemService(NotificationManager.class).cancel(this.notificationId);
    }
}
