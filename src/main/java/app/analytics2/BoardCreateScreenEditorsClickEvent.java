/*
 * Holds one shared, parameterless "app_board_create_screen_editors_click" event instance for the
 * board creation screen.
 */
package app.analytics2;

import org.jetbrains.annotations.NotNull;

public final class BoardCreateScreenEditorsClickEvent extends AnalyticsEvent {
    public BoardCreateScreenEditorsClickEvent(String eventName) {
        super(eventName);
    }

    /**
     * Callers reuse this instance, though the public constructor still accepts any other event
     * name.
     */
    @NotNull
    public static final BoardCreateScreenEditorsClickEvent boardCreateScreenEditorsClick = new BoardCreateScreenEditorsClickEvent(
            "app_board_create_screen_editors_click"
    );
}
