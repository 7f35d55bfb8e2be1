/*
 * Final event that passes the caller's name and parameter map straight through.
 */
package app.analytics2;

import java.util.Map;

public final class MappedEventP2 extends AnalyticsEvent {
    public MappedEventP2(String eventName, Map eventParameters) {
        super(eventName, eventParameters);
    }
}
