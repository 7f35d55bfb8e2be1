package app.deeplink;

import android.net.Uri;


import navigation.NavAction;

import org.jetbrains.annotations.NotNull;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Implementations receive a non-null link and return a non-null source; the argument to handle
 * carries no nullness annotation.
 */
public interface LinkHandler {
    boolean canHandle(@NotNull Uri link);

    @NotNull
    MutableStateFlow source();

    void handle(NavAction args);
}
