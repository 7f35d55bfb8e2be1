/*
 * Pointer callback that takes a sample's position change and consumes the sample. It then hands
 * the change to the state held by the wrapped OffsetChangeHandler.
 */
package app.reorder;

import pointer.MotionSample;
import pointer.MotionStateKt;

import geometry.PressEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeChangeHandler implements Function1 {
   public final OffsetChangeHandler handler;

   public SizeChangeHandler(OffsetChangeHandler handler) {
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object input) {
      MotionSample sample = (MotionSample)input;
      long offset = MotionStateKt.positionChange(sample, false);
      DailyShareOverContinuation state = this.handler.state;
      sample.consume();
      // Offsets are truncated to int before onDrag, as in OffsetChangeHandler.
      state.onDrag((int)PressEvent.getX(offset), (int)PressEvent.getY(offset));
      Unit unit = Unit.INSTANCE;
      sample.consume();
      return Unit.INSTANCE;
   }
}
