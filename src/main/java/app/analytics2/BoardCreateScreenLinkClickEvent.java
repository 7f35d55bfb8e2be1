/*
 * Holds one shared, parameterless "app_board_create_screen_link_click" event instance for the
 * board creation screen.
 */
package app.analytics2;

import org.jetbrains.annotations.NotNull;

public final class BoardCreateScreenLinkClickEvent extends AnalyticsEvent {
    public BoardCreateScreenLinkClickEvent(String eventName) {
        super(eventName);
    }

    /**
     * Callers reuse this instance, though the public constructor still accepts any other event
     * name.
     */
    @NotNull
    public static final BoardCreateScreenLinkClickEvent boardCreateScreenLinkClick = new BoardCreateScreenLinkClickEvent(
            "app_board_create_screen_link_click"
    );
}
