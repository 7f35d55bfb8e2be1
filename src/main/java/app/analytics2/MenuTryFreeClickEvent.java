/*
 * Builds the "app_menu_try_free_click" event with one content_type parameter, whose entry
 * PairFactory builds from the caller's contentType.
 */
package app.analytics2;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class MenuTryFreeClickEvent extends AnalyticsEvent {
    public MenuTryFreeClickEvent(@NotNull String contentType) {
        super("app_menu_try_free_click",
                MapsKt.linkedMapOf(
                        PairFactory.makePair(contentType, "contentType", "content_type", contentType)
                )
        );
    }
}
