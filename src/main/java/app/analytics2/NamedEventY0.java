/*
 * Final event that carries only the caller-supplied name and passes no parameters.
 */
package app.analytics2;

public final class NamedEventY0 extends AnalyticsEvent {
    public NamedEventY0(String eventName) {
        super(eventName);
    }
}
