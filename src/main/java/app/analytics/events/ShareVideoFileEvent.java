/*
 * Defines a fixed-name analytics event and exposes one shared instance, while the public
 * constructor still accepts any other name.
 */
package app.analytics.events;

import app.analytics2.AnalyticsEvent;

import org.jetbrains.annotations.NotNull;

public final class ShareVideoFileEvent extends AnalyticsEvent {

  @NotNull
  public static final ShareVideoFileEvent INSTANCE = new ShareVideoFileEvent("app_share_video_file");

  public ShareVideoFileEvent(String name) {
    super(name);
  }
}
