/*
 * Final event that carries only the caller-supplied name and passes no parameters.
 */
package app.analytics2;

public final class NamedEventX0 extends AnalyticsEvent {
    public NamedEventX0(String eventName) {
        super(eventName);
    }
}
