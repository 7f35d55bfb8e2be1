/*
 * Logs an intro-start event, then opens the sign-up flow through the router using the route key
 * and argument passed in.
 */
package app.intro;

import android.view.View;

import analytics2.AnalyticsHelper;
import app.boards.ui2.BoardView;
import app.analytics2.AnalyticsEvent;
import app.analytics2.EventFactoryKt;

public final class StartIntroClickListener implements View.OnClickListener {
   public final WelcomeFragment screen;
   public final String routeKey;
   public final String routeArg;

   public StartIntroClickListener(WelcomeFragment screen, String routeKey, String routeArg) {
      this.screen = screen;
      this.routeKey = routeKey;
      this.routeArg = routeArg;
   }

   public final void onClick(View it) {
      WelcomeFragment screen = this.screen;
      IntroAnalytics tracker = screen.tracker;
      tracker.getClass();
      AnalyticsHelper helper = AnalyticsHelper.INSTANCE;
      // Built from the name alone, without the started-from-menu flag that the complete event
      // carries.
      AnalyticsEvent event = EventFactoryKt.toEvent("app_intro_start_click");
      helper.getClass();
      // Recorded before navigation, so it is logged even if openSignUp throws.
      AnalyticsHelper.logAnalyticsEvent(event, false);
      BoardView router = screen.getRouter();
      // Same call as the intro-complete listener, first argument 1; the log-in listener passes 2.
      router.openSignUp(1, this.routeKey, Boolean.TRUE, this.routeArg);

   }
}
