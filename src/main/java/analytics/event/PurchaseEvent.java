/*
 * Subclass with only a constructor, passing name and properties through to AnalyticsEvent.
 */
package analytics.event;

import java.util.Map;

import app.analytics2.AnalyticsEvent;

public final class PurchaseEvent extends AnalyticsEvent {
    public PurchaseEvent(String eventName, Map properties) {
        super(eventName, properties);
    }
}
