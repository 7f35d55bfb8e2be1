/*
 * Builds an analytics event with a fixed name that carries one parameter, the caller's source
 * string, passed to the base class as a single-entry map.
 */
package app.analytics.events;


import app.analytics2.AnalyticsEvent;
import app.analytics2.PairFactory;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.MapsKt;

public final class ShareVideoModalViewEvent extends AnalyticsEvent {
    public ShareVideoModalViewEvent(@NotNull String source) {
        super("app_share_video_modal_view",
            MapsKt.mapOf(
                PairFactory.makePair(source, "source", "source", source)
            )
        );
    }
}
