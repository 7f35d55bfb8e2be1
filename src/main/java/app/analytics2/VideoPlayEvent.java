/*
 * Builds the "app_video_play" event from a required screen and an optional key id.
 */
package app.analytics2;

import java.util.LinkedHashMap;

import app.map.MapExtensionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class VideoPlayEvent extends AnalyticsEvent {
    public VideoPlayEvent(@NotNull String screen, String keyId) {
        super("app_video_play", buildParams(screen, keyId));
    }

    /**
     * Screen is inserted first into a LinkedHashMap, so it keeps first place in iteration order;
     * keyId is then handed to putIfNotBlank under the "key_id" key.
     */
    private static LinkedHashMap buildParams(String screen, String keyId) {
        Pair screenPair = PairFactory.makePair(screen, "screen", "screen", screen);
        LinkedHashMap params = MapsKt.linkedMapOf(screenPair);
        MapExtensionsKt.putIfNotBlank(params, "key_id", keyId);
        kotlin.Unit unit = Unit.INSTANCE;
        return params;
    }
}
