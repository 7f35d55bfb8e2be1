/*
 * Holds one shared, parameterless "app_board_create_screen_done" event instance.
 */
package app.analytics2;

import org.jetbrains.annotations.NotNull;

public final class BoardCreateScreenDoneEvent extends AnalyticsEvent {
    public BoardCreateScreenDoneEvent(String eventName) {
        super(eventName);
    }

    /**
     * Callers reuse this instance, though the public constructor still accepts any other event
     * name.
     */
    @NotNull
    public static final BoardCreateScreenDoneEvent boardCreateScreenDone = new BoardCreateScreenDoneEvent(
            "app_board_create_screen_done"
    );
}
