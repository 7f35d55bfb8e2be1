/*
 * Logs an intro-complete event, then opens the sign-up flow through the screen's router with the
 * route key and argument given at construction.
 */
package app.intro;

import android.view.View;

import analytics2.AnalyticsHelper;
import app.boards.ui2.BoardView;
import app.analytics2.IntroVideoEvent;

public final class LogCompleteIntroClickListener implements View.OnClickListener {
   public final WelcomeFragment screen;
   public final String routeKey;
   public final String routeArg;

   public LogCompleteIntroClickListener(WelcomeFragment screen, String routeKey, String routeArg) {
      this.screen = screen;
      this.routeKey = routeKey;
      this.routeArg = routeArg;
   }

   public final void onClick(View it) {
      WelcomeFragment screen = this.screen;
      IntroAnalytics tracker = screen.tracker;
      boolean startedFromMenu = screen.startedFromMenu;
      tracker.getClass();
      AnalyticsHelper helper = AnalyticsHelper.INSTANCE;
      // Records whether the intro was started from the menu, with the other fields set to false
      // and null.
      IntroVideoEvent event = new IntroVideoEvent("app_intro_complete_click", startedFromMenu, false, null);
      helper.getClass();
      // Logged before navigation, so the event is recorded even if the router call throws.
      AnalyticsHelper.logAnalyticsEvent(event, false);
      BoardView router = screen.getRouter();
      // Passes 1, the same first argument StartIntroClickListener uses. LogInClickListener passes
      // 2 instead.
      router.openSignUp(1, this.routeKey, Boolean.TRUE, this.routeArg);

   }
}
