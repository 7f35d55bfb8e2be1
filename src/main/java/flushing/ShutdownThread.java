/*
 * Thread that shuts a ServiceState down once: if it is still active, it marks it inactive, cancels
 * its flush and main jobs, then notifies each shutdown listener in turn.
 */
package flushing;

import java.util.Iterator;

import listeners.ShutdownListener;

public final class ShutdownThread extends Thread {
    public final ServiceState state;

    public ShutdownThread(ServiceState serviceState) {
        super();
        state = serviceState;
    }

    @Override
    public final void run() {
        ServiceState serviceState = state;
        if (serviceState.active) {
            // Clearing active before cancelling means a later run finds it false and does nothing.
            serviceState.active = false;
            // Passing null cancels with the default cancellation cause.
            serviceState.flushJob.cancel(null);
            serviceState.mainJob.cancel(null);
            Iterator<ShutdownListener> iterator = serviceState.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onShutdown();
            }
        }
    }
}
