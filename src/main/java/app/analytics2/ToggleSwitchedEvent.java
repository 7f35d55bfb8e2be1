/*
 * Builds "app_toggle_switched" with three entries, kept in insertion order, that describe a toggle
 * change.
 */
package app.analytics2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class ToggleSwitchedEvent extends AnalyticsEvent {
    public ToggleSwitchedEvent(
            @NotNull String toggleName,
            boolean toggleState
    ) {
        super("app_toggle_switched", buildParams(toggleName, toggleState));
    }

    /**
     * The first entry comes from PairFactory with the "screen" and "add_members" strings. It is
     * followed by toggle_name and toggle_state, where true becomes "true".
     */
    private static Map buildParams(String toggleName, boolean toggleState) {
        Pair screenPair = PairFactory.makePair(toggleName, "toggleName", "screen", "add_members");
        return MapsKt.linkedMapOf(
                screenPair,
                new Pair("toggle_name", toggleName),
                new Pair("toggle_state", String.valueOf(toggleState))
        );
    }
}
