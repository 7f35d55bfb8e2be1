/*
 * Builds the "app_button_click" event from a required button and an optional screen.
 */
package app.analytics2;

import java.util.LinkedHashMap;

import app.map.MapExtensionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class ButtonClickEvent extends AnalyticsEvent {
    public ButtonClickEvent(@NotNull String button, String screen) {
        super("app_button_click", buildParams(button, screen));
    }

    /**
     * Button goes into a LinkedHashMap first, so it keeps first place in iteration order; screen
     * is then handed to putIfNotBlank under the "screen" key.
     */
    private static LinkedHashMap buildParams(String button, String screen) {
        Pair buttonPair = PairFactory.makePair(button, "button", "button", button);
        LinkedHashMap params = MapsKt.linkedMapOf(buttonPair);
        MapExtensionsKt.putIfNotBlank(params, "screen", screen);
        kotlin.Unit unit = Unit.INSTANCE;
        return params;
    }
}
