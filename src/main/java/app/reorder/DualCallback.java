/*
 * Serves two unrelated callbacks chosen by kind. Kind 0 tells a reorder state that dragging
 * stopped. Any other kind logs a notifications-allow click and, on new enough devices, launches
 * the notification permission request through the fragment's launcher.
 */
package app.reorder;

import android.os.Build;

import analytics2.AnalyticsHelper;

import app.analytics2.SourceOnlyEvent;

import app.notifications.AppNotificationsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualCallback implements Function0 {
   public final int kind;
   public final Object target;

   public DualCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         ((DailyShareOverContinuation)this.target).onDragStopped();
         return Unit.INSTANCE;
      default:
         // Analytics is logged before the version check, so the click is recorded even when no
         // permission request follows.
         AppNotificationsFragment fragment = (AppNotificationsFragment)this.target;
         AnalyticsHelper analytics = AnalyticsHelper.INSTANCE;
         SourceOnlyEvent event = new SourceOnlyEvent("app_notifications_allow_click", null);
         analytics.logAnalyticsEvent(event, false);
         // the notification permission is requested at runtime from API 33 on
         if (Build.VERSION.SDK_INT >= 33) {
            fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
         }

         return Unit.INSTANCE;
      }
   }
}
