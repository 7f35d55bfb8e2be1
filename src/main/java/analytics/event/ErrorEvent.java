/*
 * Subclass that adds no state, passing its name and property map to AnalyticsEvent.
 */
package analytics.event;

import java.util.Map;

import app.analytics2.AnalyticsEvent;

public final class ErrorEvent extends AnalyticsEvent {
    public ErrorEvent(String eventName, Map properties) {
        super(eventName, properties);
    }
}
