/*
 * Moves the intro forward one step and records the transition against the state shown before the
 * move.
 */
package app.intro;

import android.view.View;

public final class AdvanceClickListener implements View.OnClickListener {
   public final WelcomeFragment screen;

   public AdvanceClickListener(WelcomeFragment screen) {
      this.screen = screen;
   }

   public final void onClick(View it) {
      IntroAnalytics tracker = this.screen.tracker;
      // The state is read before next() runs, so the event describes the screen being left.
      IntroState state = this.screen.getViewModel().state.getValue();
      boolean startedFromMenu = this.screen.startedFromMenu;
      // Throws NullPointerException here if the tracker was never injected.
      tracker.getClass();
      // False here, while the back listeners pass true for the same argument.
      tracker.trackTransition(state, false, startedFromMenu);
      this.screen.getViewModel().next();
   }
}
