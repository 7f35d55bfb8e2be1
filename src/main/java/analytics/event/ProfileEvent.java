/*
 * Subclass that forwards its event name and property map unchanged to AnalyticsEvent.
 */
package analytics.event;

import java.util.Map;

import app.analytics2.AnalyticsEvent;

public final class ProfileEvent extends AnalyticsEvent {
    public ProfileEvent(String eventName, Map properties) {
        super(eventName, properties);
    }
}
