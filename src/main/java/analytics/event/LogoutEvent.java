/*
 * Subclass with no state of its own, forwarding name and properties to AnalyticsEvent.
 */
package analytics.event;

import java.util.Map;

import app.analytics2.AnalyticsEvent;

public final class LogoutEvent extends AnalyticsEvent {
    public LogoutEvent(String eventName, Map properties) {
        super(eventName, properties);
    }
}
