/*
 * Ease-out curve on a Float fraction, with a fast start and a slow end; 0.5 maps to 1 - 0.0625 =
 * 0.9375.
 */
package app.reorder;

import kotlin.jvm.functions.Function1;

public final class EaseOutQuartEasing implements Function1 {
   // 1 - (1 - t)^4
   @Override
   public final Object invoke(Object value) {
      float fraction = (Float)value;
      float one = 1;
      float inverse = one - fraction;
      return one - inverse * inverse * inverse * inverse;
   }
}
