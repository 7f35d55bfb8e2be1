/*
 * Builds the "app_save_image_click" event from an image type and a count of images.
 */
package app.analytics2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class SaveImageClickEvent extends AnalyticsEvent {
    public SaveImageClickEvent(@NotNull String type, int imagesCount) {
        super("app_save_image_click", buildParams(type, imagesCount));
    }

    /**
     * The count is stored as decimal text, so 3 becomes "3" and -1 becomes "-1"; type comes before
     * images_count in the map.
     */
    private static Map buildParams(String type, int imagesCount) {
        Pair typePair = PairFactory.makePair(type, "type", "type", type);
        Pair countPair = new Pair("images_count", String.valueOf(imagesCount));
        return MapsKt.mapOf(
                typePair, countPair
        );
    }
}
