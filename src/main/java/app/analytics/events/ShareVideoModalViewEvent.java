package app.analytics.events;

import Df.V_2;

import app.analytics2.AnalyticsEvent;
import app.analytics2.PairFactory;

import org.jetbrains.annotations.NotNull;

public final class ShareVideoModalViewEvent extends AnalyticsEvent {
    /**
     * The event name is fixed; only the source string passed by the caller varies between
     * instances.
     */
    public ShareVideoModalViewEvent(@NotNull String source) {
        super("app_share_video_modal_view",
            V_2.h(
                PairFactory.makePair(source, "source", "source", source)
            )
        );
    }
}
