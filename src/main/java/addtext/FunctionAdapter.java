/*
 * Two-way Function0: kind 0 marks the add-text dialog dismissed, and any other kind invokes a
 * wrapped Function0, discards its result and returns Unit.
 */
package addtext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FunctionAdapter implements Function0 {
   public final int kind;
   public final Object target;

   public FunctionAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         ((AddTextFragment)this.target).getAddTextViewModel().setDialogDismissed(true);
         return Unit.INSTANCE;
      default:
         ((Function0)this.target).invoke();
         return Unit.INSTANCE;
      }
   }
}
