/*
 * Runnable that, when run, calls cancel with the notification id given at construction on the
 * SystemForegroundService's field e.
 */
package worker;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotificationCancelTask implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;

    public NotificationCancelTask(SystemForegroundService systemForegroundService, int i) {
        this.service = systemForegroundService;
        this.notificationId = i;
    }

    @Override
    public final void run() {
        // The id is fixed when the task is built, so each task cancels exactly one notification
        // id.
        this.service.e.cancel(this.notificationId);
    }
}
