package app.intro;

import android.view.View;

import analytics2.AnalyticsHelper;
import app.boards.ui2.BoardView;
import app.analytics2.AnalyticsEvent;
import app.analytics2.EventFactoryKt;

public final class StartIntroFinishClickListener implements View.OnClickListener {
   public final WelcomeFragment screen;

   public StartIntroFinishClickListener(WelcomeFragment screen) {
      this.screen = screen;
   }

   /**
    * Logs the same start event as StartIntroClickListener. Instead of navigating to the account
    * screen, it goes back one screen through the router.
    */
   public final void onClick(View it) {
      WelcomeFragment screen = this.screen;
      IntroAnalytics tracker = screen.tracker;
      // Used as a null check; a null tracker stops the click before logging.
      tracker.getClass();
      AnalyticsHelper helper = AnalyticsHelper.INSTANCE;
      AnalyticsEvent event = EventFactoryKt.toEvent("app_intro_start_click");
      helper.getClass();
      AnalyticsHelper.logAnalyticsEvent(event, false);
      screen.getRouter().navigateBack(null);

   }
}
