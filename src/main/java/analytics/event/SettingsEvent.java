/*
 * Subclass with no added state, forwarding name and properties to AnalyticsEvent.
 */
package analytics.event;

import java.util.Map;

import app.analytics2.AnalyticsEvent;

public final class SettingsEvent extends AnalyticsEvent {
    public SettingsEvent(String eventName, Map properties) {
        super(eventName, properties);
    }
}
