/*
 * Subclass that hands its event name and property map unchanged to the AnalyticsEvent constructor.
 */
package analytics.event;

import java.util.Map;

import app.analytics2.AnalyticsEvent;

public final class ClickEvent extends AnalyticsEvent {
    public ClickEvent(String eventName, Map properties) {
        super(eventName, properties);
    }
}
