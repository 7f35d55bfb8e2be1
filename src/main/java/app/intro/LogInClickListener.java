/*
 * Logs a log-in click event, then opens the sign-up flow through the router with the stored route
 * key and argument.
 */
package app.intro;

import android.view.View;

import analytics2.AnalyticsHelper;
import app.boards.ui2.BoardView;
import app.analytics2.AnalyticsEvent;
import app.analytics2.EventFactoryKt;

public final class LogInClickListener implements View.OnClickListener {
   public final WelcomeFragment screen;
   public final String routeKey;
   public final String routeArg;

   public LogInClickListener(WelcomeFragment screen, String routeKey, String routeArg) {
      this.screen = screen;
      this.routeKey = routeKey;
      this.routeArg = routeArg;
   }

   public final void onClick(View it) {
      WelcomeFragment screen = this.screen;
      IntroAnalytics tracker = screen.tracker;
      tracker.getClass();
      AnalyticsHelper helper = AnalyticsHelper.INSTANCE;
      // Unlike the intro events, this one carries no started-from-menu flag.
      AnalyticsEvent event = EventFactoryKt.toEvent("app_get_started_log_in_click");
      helper.getClass();
      // Logged first, so the event is recorded even if navigation fails.
      AnalyticsHelper.logAnalyticsEvent(event, false);
      BoardView router = screen.getRouter();
      // First argument 2 separates this entry from the start and complete listeners, which pass 1.
      router.openSignUp(2, this.routeKey, Boolean.TRUE, this.routeArg);

   }
}
