package app.intro;

import android.view.View;

import analytics2.AnalyticsHelper;
import boards.AppRouter;
import events.IntroEvent;

public final class FinishIntroClickListener implements View.OnClickListener {
   public final WelcomeFragment screen;

   public FinishIntroClickListener(WelcomeFragment screen) {
      this.screen = screen;
   }

   /**
    * Logs the same completion event as LogCompleteIntroClickListener. Instead of opening the
    * account screen, it closes the router with a null argument and 3.
    */
   public final void onClick(View it) {
      WelcomeFragment screen = this.screen;
      IntroAnalytics tracker = screen.tracker;
      boolean startedFromMenu = screen.startedFromMenu;
      // A null check only; it throws before anything is logged.
      tracker.getClass();
      AnalyticsHelper helper = AnalyticsHelper.instance;
      IntroEvent event = new IntroEvent(12, "app_intro_complete_click", null, startedFromMenu);
      helper.getClass();
      AnalyticsHelper.logAnalyticsEvent(event, false);
      AppRouter.DefaultImpls.close(screen.getRouter(), null, 3);

   }
}
