/*
 * Drag callback that consumes the pointer sample and forwards the drag amount, truncated to whole
 * units, to the reorder state's onDrag.
 */
package app.reorder;

import pointer.MotionSample;

import geometry.PressEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OffsetChangeHandler implements Function2 {
   public final DailyShareOverContinuation state;

   public OffsetChangeHandler(DailyShareOverContinuation state) {
      this.state = state;
   }

   @Override
   public final Object invoke(Object input, Object dragAmount) {
      MotionSample sample = (MotionSample)input;
      PressEvent offset = (PressEvent)dragAmount;
      sample.consume();
      // The float x and y unpacked from the offset are cast to int, which drops fractions: 3.7
      // becomes 3 and -3.7 becomes -3.
      int dx = (int)PressEvent.getX(offset.packedValue);
      int dy = (int)PressEvent.getY(offset.packedValue);
      this.state.onDrag(dx, dy);
      return Unit.INSTANCE;
   }
}
