/*
 * Advances the intro one step, first logging the transition with the state shown at click time.
 */
package app.intro;

import android.view.View;

public final class ContinueClickListener implements View.OnClickListener {
   public final WelcomeFragment screen;

   public ContinueClickListener(WelcomeFragment screen) {
      this.screen = screen;
   }

   public final void onClick(View it) {
      IntroAnalytics tracker = this.screen.tracker;
      // Read before next() changes the state, so the event reports the screen being left.
      IntroState state = this.screen.getViewModel().state.getValue();
      boolean startedFromMenu = this.screen.startedFromMenu;
      tracker.getClass();
      // False is the forward case; the back listeners pass true.
      tracker.trackTransition(state, false, startedFromMenu);
      this.screen.getViewModel().next();
   }
}
