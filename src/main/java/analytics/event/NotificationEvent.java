/*
 * Subclass whose constructor hands the given event name and property map to AnalyticsEvent as is.
 */
package analytics.event;

import java.util.Map;

import app.analytics2.AnalyticsEvent;

public final class NotificationEvent extends AnalyticsEvent {
    public NotificationEvent(String eventName, Map properties) {
        super(eventName, properties);
    }
}
