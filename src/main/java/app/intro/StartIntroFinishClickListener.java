package app.intro;

import android.view.View;

import analytics2.AnalyticsHelper;
import boards.AppRouter;
import app.analytics2.AnalyticsEvent;
import app.analytics2.EventFactoryKt;

public final class StartIntroFinishClickListener implements View.OnClickListener {
   public final WelcomeFragment screen;

   public StartIntroFinishClickListener(WelcomeFragment screen) {
      this.screen = screen;
   }

   /**
    * Logs the same start event as StartIntroClickListener. Instead of navigating to the account
    * screen, it closes the router with a null argument and 3.
    */
   public final void onClick(View it) {
      WelcomeFragment screen = this.screen;
      IntroAnalytics tracker = screen.tracker;
      // Used as a null check; a null tracker stops the click before logging.
      tracker.getClass();
      AnalyticsHelper helper = AnalyticsHelper.instance;
      AnalyticsEvent event = EventFactoryKt.toEvent("app_intro_start_click");
      helper.getClass();
      AnalyticsHelper.logAnalyticsEvent(event, false);
      AppRouter.DefaultImpls.close(screen.getRouter(), null, 3);

   }
}
