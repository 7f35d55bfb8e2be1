/*
 * Named analytics event with a parameter map, both handed unchanged to AnalyticsEvent.
 */
package app.analytics3;

import java.util.Map;

import app.analytics2.AnalyticsEvent;

public final class ParamEvent extends AnalyticsEvent {
  public ParamEvent(String name, Map params) {
    super(name, params);
  }
}
