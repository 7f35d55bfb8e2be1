/*
 * Builds the "keyboard_button_click" event from a required button and an optional keyboard mode.
 */
package app.analytics2;

import java.util.LinkedHashMap;

import app.map.MapExtensionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class KeyboardButtonClickEvent extends AnalyticsEvent {
    public KeyboardButtonClickEvent(@NotNull String button, String mode) {
        super("keyboard_button_click", buildParams(button, mode));
    }

    /**
     * Button is inserted first into a LinkedHashMap, so it keeps first place in iteration order;
     * mode is then handed to putIfNotBlank under the "mode" key.
     */
    private static LinkedHashMap buildParams(String button, String mode) {
        Pair buttonPair = PairFactory.makePair(button, "button", "button", button);
        LinkedHashMap params = MapsKt.linkedMapOf(buttonPair);
        MapExtensionsKt.putIfNotBlank(params, "mode", mode);
        Unit unit = Unit.INSTANCE;
        return params;
    }
}
