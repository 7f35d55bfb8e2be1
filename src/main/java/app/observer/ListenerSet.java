/*
 * Listeners are kept in a copy-on-write set, so duplicates are ignored and iteration sees a
 * snapshot; current is volatile.
 */
package app.observer;

import activity.HostActivity;

import java.util.concurrent.CopyOnWriteArraySet;

import org.jetbrains.annotations.NotNull;

public final class ListenerSet {
    @NotNull
    public final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();

    public volatile HostActivity current;
}
