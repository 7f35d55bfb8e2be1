/*
 * Function0 that tells the reorder state the drag has stopped and returns Unit; this is the same
 * call DualCallback makes for kind 0.
 */
package app.reorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetHandler implements Function0 {
   public final DailyShareOverContinuation state;

   public ResetHandler(DailyShareOverContinuation state) {
      this.state = state;
   }

   @Override
   public final Object invoke() {
      this.state.onDragStopped();
      return Unit.INSTANCE;
   }
}
