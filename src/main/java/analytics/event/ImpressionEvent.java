/*
 * Subclass whose only member forwards the event name and property map to AnalyticsEvent unchanged.
 */
package analytics.event;

import java.util.Map;

import app.analytics2.AnalyticsEvent;

public final class ImpressionEvent extends AnalyticsEvent {
    public ImpressionEvent(String eventName, Map properties) {
        super(eventName, properties);
    }
}
