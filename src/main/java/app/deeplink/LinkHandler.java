package app.deeplink;

import android.net.Uri;

import lh.q0_2;

import navigation.NavAction;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations receive a non-null link and return a non-null source; the argument to handle
 * carries no nullness annotation.
 */
public interface LinkHandler {
    boolean canHandle(@NotNull Uri link);

    @NotNull
    q0_2 source();

    void handle(NavAction args);
}
