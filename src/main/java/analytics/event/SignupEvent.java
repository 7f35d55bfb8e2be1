/*
 * Subclass that forwards its event name and properties unchanged to AnalyticsEvent.
 */
package analytics.event;

import java.util.Map;

import app.analytics2.AnalyticsEvent;

public final class SignupEvent extends AnalyticsEvent {
    public SignupEvent(String eventName, Map properties) {
        super(eventName, properties);
    }
}
