package app.intro;

import android.view.View;

import analytics2.AnalyticsHelper;
import app.boards.ui2.BoardView;
import app.analytics2.IntroVideoEvent;

public final class FinishIntroClickListener implements View.OnClickListener {
   public final WelcomeFragment screen;

   public FinishIntroClickListener(WelcomeFragment screen) {
      this.screen = screen;
   }

   /**
    * Logs the same completion event as LogCompleteIntroClickListener. Instead of opening the
    * account screen, it goes back one screen through the router.
    */
   public final void onClick(View it) {
      WelcomeFragment screen = this.screen;
      IntroAnalytics tracker = screen.tracker;
      boolean startedFromMenu = screen.startedFromMenu;
      // A null check only; it throws before anything is logged.
      tracker.getClass();
      AnalyticsHelper helper = AnalyticsHelper.INSTANCE;
      IntroVideoEvent event = new IntroVideoEvent("app_intro_complete_click", startedFromMenu, false, null);
      helper.getClass();
      AnalyticsHelper.logAnalyticsEvent(event, false);
      screen.getRouter().navigateBack(null);

   }
}
