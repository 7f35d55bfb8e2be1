package dorvotro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped Function0, discards its result and returns Unit.INSTANCE.
 */
public final class InvokeAction implements Function0 {
   public final Function0 action;

   public InvokeAction(Function0 action) {
      this.action = action;
   }

   @Override
   public final Object invoke() {
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
