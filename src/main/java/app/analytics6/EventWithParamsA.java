/*
 * Analytics event type whose name and parameter map go straight to AnalyticsEvent.
 */
package app.analytics6;

import java.util.Map;

import app.analytics2.AnalyticsEvent;

public final class EventWithParamsA extends AnalyticsEvent {

    public EventWithParamsA(String name, Map params) {
        super(name, params);
    }
}
