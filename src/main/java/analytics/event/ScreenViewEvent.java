/*
 * Subclass whose constructor forwards the event name and property map unchanged to AnalyticsEvent.
 */
package analytics.event;

import java.util.Map;

import app.analytics2.AnalyticsEvent;

public final class ScreenViewEvent extends AnalyticsEvent {
    public ScreenViewEvent(String eventName, Map properties) {
        super(eventName, properties);
    }
}
