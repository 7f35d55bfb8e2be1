/*
 * Subclass whose constructor forwards its event name and properties straight to AnalyticsEvent.
 */
package analytics.event;

import java.util.Map;

import app.analytics2.AnalyticsEvent;

public final class DismissEvent extends AnalyticsEvent {
    public DismissEvent(String eventName, Map properties) {
        super(eventName, properties);
    }
}
