package app.ui.layout2;

import runtime.ComposableDelegates;

/**
 * Delegate that does nothing, for places that need a runnable with no work.
 */
public final class NoOpRunnable implements ComposableDelegates {
    @Override
    public final void run() {
    }
}
