/*
 * Function0 switched by kind. Kind 0 treats the stored target as a callback, runs it and returns
 * Unit. Any other kind returns the target itself cast to a List.
 */
package app.deletedialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredValue implements Function0 {
   public final int kind;
   public final Object $onClick;

   public DeferredValue(Object target, int kind) {
      this.kind = kind;
      this.$onClick = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            ((Function0)this.$onClick).invoke();
            return Unit.INSTANCE;
         default:
            return (List)this.$onClick;
      }
   }
}
