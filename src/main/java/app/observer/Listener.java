/*
 * Callback that receives a non-null HostActivity through onChanged.
 */
package app.observer;

import activity.HostActivity;

import org.jetbrains.annotations.NotNull;

public interface Listener {
    void onChanged(@NotNull HostActivity value);
}
