/*
 * Final event that passes the caller's name and parameter map straight through.
 */
package app.analytics2;

import java.util.Map;

public final class MappedEventV00 extends AnalyticsEvent {
    public MappedEventV00(String eventName, Map eventParameters) {
        super(eventName, eventParameters);
    }
}
