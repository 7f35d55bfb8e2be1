/*
 * Stateless Runnable whose run calls the static CrashlyticsWorker.c with no arguments.
 */
package app.messaging;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

public final class WorkerRunner implements Runnable {

    public void run() {
        CrashlyticsWorker.c();
    }

    public WorkerRunner() {
    }
}
