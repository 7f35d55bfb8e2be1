/*
 * Function0 that defers to the wrapped continuation's computeValue and returns its result
 * unchanged, so the value is computed only when invoked.
 */
package app.reorder;

import kotlin.jvm.functions.Function0;

public final class ContinuationCall implements Function0 {
   public final DailyShareOverContinuation<Object> continuation;

   public ContinuationCall(DailyShareOverContinuation<Object> continuation) {
      this.continuation = continuation;
   }

   @Override
   public final Object invoke() {
      return this.continuation.computeValue();
   }
}
