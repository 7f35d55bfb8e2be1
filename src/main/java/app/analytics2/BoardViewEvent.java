/*
 * Builds a caller-named event with two parameters: first a PairFactory-built entry keyed "label",
 * then the fixed screen=board.
 */
package app.analytics2;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class BoardViewEvent extends AnalyticsEvent {
    public BoardViewEvent(@NotNull String eventName) {
        super(eventName, MapsKt.mapOf(
                PairFactory.makePair(eventName, "eventName", "label", "view_only"), new Pair("screen", "board")
        ));
    }
}
