/*
 * Builds the "app_add_to_my_boards_click" analytics event with a single content_type parameter,
 * whose entry PairFactory builds from the caller's contentType.
 */
package app.analytics2;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class AddToMyBoardsClickEvent extends AnalyticsEvent {
    public AddToMyBoardsClickEvent(@NotNull String contentType) {
        super("app_add_to_my_boards_click",
                MapsKt.linkedMapOf(
                        PairFactory.makePair(contentType, "contentType", "content_type", contentType)
                )
        );
    }
}
