/*
 * Builds "app_video_upload_error" from a required type and an optional boxed video duration.
 */
package app.analytics2;

import java.util.LinkedHashMap;

import app.map.MapExtensionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class VideoUploadErrorEvent extends AnalyticsEvent {
    public VideoUploadErrorEvent(Integer videoDuration, @NotNull String type) {
        super("app_video_upload_error", buildParams(videoDuration, type));
    }

    /**
     * Type goes in first. videoDuration is an Integer and so may be null, and it is passed to
     * putIfNotNull, which decides whether a video_duration entry is added.
     */
    private static LinkedHashMap buildParams(Integer videoDuration, String type) {
        Pair typePair = PairFactory.makePair(type, "type", "type", type);
        LinkedHashMap params = MapsKt.linkedMapOf(typePair);
        MapExtensionsKt.putIfNotNull(params, "video_duration", videoDuration);
        kotlin.Unit unit = Unit.INSTANCE;
        return params;
    }
}
