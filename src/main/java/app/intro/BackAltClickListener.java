/*
 * Steps the intro back one screen after recording the transition with the state that was current
 * before the step.
 */
package app.intro;

import android.view.View;

public final class BackAltClickListener implements View.OnClickListener {
   public final WelcomeFragment screen;

   public BackAltClickListener(WelcomeFragment screen) {
      this.screen = screen;
   }

   public final void onClick(View it) {
      IntroAnalytics tracker = this.screen.tracker;
      // Read before previous() runs, so the event names the screen being left.
      IntroState state = this.screen.getViewModel().state.getValue();
      boolean startedFromMenu = this.screen.startedFromMenu;
      tracker.getClass();
      // Passes true, where the forward listeners pass false.
      tracker.trackTransition(state, true, startedFromMenu);
      this.screen.getViewModel().previous();
   }
}
