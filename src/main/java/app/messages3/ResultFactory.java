/*
 * Factory whose result depends on kind. It returns a new empty HashMap for kind 0 and Unit for
 * every other value.
 */
package app.messages3;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultFactory implements Function0 {
   public final int kind;

   public ResultFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // A new map is created on each call, so callers never share one.
            return new HashMap<>();
         default:
            return Unit.INSTANCE;
      }
   }
}
