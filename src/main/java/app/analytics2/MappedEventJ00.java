/*
 * Final event that passes the caller's name and parameter map straight through.
 */
package app.analytics2;

import java.util.Map;

public final class MappedEventJ00 extends AnalyticsEvent {
    public MappedEventJ00(String eventName, Map eventParameters) {
        super(eventName, eventParameters);
    }
}
