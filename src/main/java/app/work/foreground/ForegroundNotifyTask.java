/*
 * Captures the service, id and notification up front, so posting can be deferred to whatever
 * thread runs the task.
 */
package app.work.foreground;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Runnable that posts the captured id and notification through the service's notification manager.
 */
public final class ForegroundNotifyTask implements Runnable {

    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;

    public ForegroundNotifyTask(SystemForegroundService service, int notificationId, Notification notification) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override
    public final void run() {
        // Posting again with the same id replaces the notification already shown under it, so
        // repeated runs update it rather than add another.
        this.service.getSystemService(NotificationManager.class).notify(this.notificationId, this.notification);
    }
}
