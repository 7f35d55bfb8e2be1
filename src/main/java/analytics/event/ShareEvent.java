/*
 * Subclass whose only member hands name and property map to AnalyticsEvent.
 */
package analytics.event;

import java.util.Map;

import app.analytics2.AnalyticsEvent;

public final class ShareEvent extends AnalyticsEvent {
    public ShareEvent(String eventName, Map properties) {
        super(eventName, properties);
    }
}
