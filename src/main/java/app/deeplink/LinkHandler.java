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

    /** The link waiting for the home screen; null when there is none. */
    @NotNull
    androidx.lifecycle.MutableLiveData<app.deeplink.model.PendingDeepLink> pendingLink();

    void setPendingLink(app.deeplink.model.PendingDeepLink link);
}
