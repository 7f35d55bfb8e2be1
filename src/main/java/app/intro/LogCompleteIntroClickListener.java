package app.intro;

import android.view.View;

import analytics2.AnalyticsHelper;
import boards.AppRouter;
import events.IntroEvent;

public final class LogCompleteIntroClickListener implements View.OnClickListener {
   public final WelcomeFragment screen;
   public final String routeKey;
   public final String routeArg;

   public LogCompleteIntroClickListener(WelcomeFragment screen, String routeKey, String routeArg) {
      this.screen = screen;
      this.routeKey = routeKey;
      this.routeArg = routeArg;
   }

   /**
    * The completion event is logged before navigating, so it is recorded even if opening the
    * account screen fails.
    */
   public final void onClick(View it) {
      WelcomeFragment screen = this.screen;
      IntroAnalytics tracker = screen.tracker;
      boolean startedFromMenu = screen.startedFromMenu;
      // getClass() here acts only as a null check: a null tracker throws NullPointerException
      // before anything is logged.
      tracker.getClass();
      AnalyticsHelper helper = AnalyticsHelper.instance;
      IntroEvent event = new IntroEvent(12, "app_intro_complete_click", null, startedFromMenu);
      helper.getClass();
      AnalyticsHelper.logAnalyticsEvent(event, false);
      AppRouter router = screen.getRouter();
      router.openAccountScreen(1, this.routeKey, Boolean.TRUE, this.routeArg);

   }
}
