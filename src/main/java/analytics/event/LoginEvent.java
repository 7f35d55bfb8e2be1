/*
 * Subclass that passes its event name and properties through to the AnalyticsEvent constructor.
 */
package analytics.event;

import java.util.Map;

import app.analytics2.AnalyticsEvent;

public final class LoginEvent extends AnalyticsEvent {
    public LoginEvent(String eventName, Map properties) {
        super(eventName, properties);
    }
}
