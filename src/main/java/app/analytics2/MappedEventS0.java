/*
 * Final event that passes the caller's name and parameter map straight through.
 */
package app.analytics2;

import java.util.Map;

public final class MappedEventS0 extends AnalyticsEvent {
    public MappedEventS0(String eventName, Map eventParameters) {
        super(eventName, eventParameters);
    }
}
