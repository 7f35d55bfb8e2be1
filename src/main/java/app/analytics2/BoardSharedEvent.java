/*
 * Holds one shared, parameterless "app_board_shared" event instance.
 */
package app.analytics2;

import org.jetbrains.annotations.NotNull;

public final class BoardSharedEvent extends AnalyticsEvent {
    public BoardSharedEvent(String eventName) {
        super(eventName);
    }

    /**
     * Callers reuse this instance instead of building new ones.
     */
    @NotNull
    public static final BoardSharedEvent boardShared = new BoardSharedEvent("app_board_shared");
}
