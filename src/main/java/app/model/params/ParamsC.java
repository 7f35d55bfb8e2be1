/*
 * Adds no members; the event name and property map go straight to AnalyticsEvent.
 */
package app.model.params;

import app.analytics2.AnalyticsEvent;

import java.util.Map;

public final class ParamsC extends AnalyticsEvent {

    public ParamsC(String eventName, Map properties) {
        super(eventName, properties);
    }
}
