/*
 * Builds the "app_destination_picker_view" event from a required type plus an optional source and
 * content type.
 */
package app.analytics2;

import java.util.LinkedHashMap;

import app.map.MapExtensionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class DestinationPickerViewEvent extends AnalyticsEvent {
    public DestinationPickerViewEvent(@NotNull String type, String source, String contentType) {
        super("app_destination_picker_view", buildParams(type, source, contentType));
    }

    /**
     * Entries are inserted in the order type, source, content_type, and the LinkedHashMap keeps
     * that order; both optional values are passed through putIfNotBlank, which decides whether
     * each one is added.
     */
    private static LinkedHashMap buildParams(String type, String source, String contentType) {
        Pair typePair = PairFactory.makePair(type, "type", "type", type);
        LinkedHashMap params = MapsKt.linkedMapOf(typePair);
        MapExtensionsKt.putIfNotBlank(params, "source", source);
        MapExtensionsKt.putIfNotBlank(params, "content_type", contentType);
        kotlin.Unit unit = Unit.INSTANCE;
        return params;
    }
}
