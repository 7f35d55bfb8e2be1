/*
 * Subclass that passes its event name and properties straight to AnalyticsEvent.
 */
package analytics.event;

import java.util.Map;

import app.analytics2.AnalyticsEvent;

public final class SearchEvent extends AnalyticsEvent {
    public SearchEvent(String eventName, Map properties) {
        super(eventName, properties);
    }
}
