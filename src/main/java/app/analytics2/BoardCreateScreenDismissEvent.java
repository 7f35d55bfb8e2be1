/*
 * Holds one shared, parameterless "app_board_create_screen_dismiss" event instance.
 */
package app.analytics2;

import org.jetbrains.annotations.NotNull;

public final class BoardCreateScreenDismissEvent extends AnalyticsEvent {
    public BoardCreateScreenDismissEvent(String eventName) {
        super(eventName);
    }

    /**
     * Callers reuse this instance for each dismissal, though the public constructor still accepts
     * other names.
     */
    @NotNull
    public static final BoardCreateScreenDismissEvent boardCreateScreenDismiss = new BoardCreateScreenDismissEvent("app_board_create_screen_dismiss");
}
