/*
 * Steps the intro back one screen, first recording the transition against the state current at
 * click time.
 */
package app.intro;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
   public final WelcomeFragment screen;

   public BackClickListener(WelcomeFragment screen) {
      this.screen = screen;
   }

   public final void onClick(View it) {
      IntroAnalytics tracker = this.screen.tracker;
      // Captured before previous() changes it, so the logged state is the one being left.
      IntroState state = this.screen.getViewModel().state.getValue();
      boolean startedFromMenu = this.screen.startedFromMenu;
      tracker.getClass();
      // True marks this as the backward case; the forward listeners pass false.
      tracker.trackTransition(state, true, startedFromMenu);
      this.screen.getViewModel().previous();
   }
}
