/*
 * Final event that passes the caller's name and parameter map straight through.
 */
package app.analytics2;

import java.util.Map;

public final class MappedEventU00 extends AnalyticsEvent {
    public MappedEventU00(String eventName, Map eventParameters) {
        super(eventName, eventParameters);
    }
}
