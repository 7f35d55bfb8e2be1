/*
 * Ease-in curve on a Float fraction, with a slow start and a fast end; 0.5 maps to 0.03125.
 */
package app.reorder;

import kotlin.jvm.functions.Function1;

public final class EaseInQuintEasing implements Function1 {
   // t^5
   @Override
   public final Object invoke(Object value) {
      float fraction = (Float)value;
      return fraction * fraction * fraction * fraction * fraction;
   }
}
