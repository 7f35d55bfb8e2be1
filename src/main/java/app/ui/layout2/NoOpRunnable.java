/*
 * A Runnable whose run does nothing, for callers that require one.
 */
package app.ui.layout2;


public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
