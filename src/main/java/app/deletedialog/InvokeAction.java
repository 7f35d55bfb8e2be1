/*
 * Adapts a Function0 into a click handler that runs it and returns Unit.
 */
package app.deletedialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
   public final Function0 $onClick;

   public InvokeAction(Function0 $onClick) {
      this.$onClick = $onClick;
   }

   @Override
   public final Object invoke() {
      this.$onClick.invoke();
      return Unit.INSTANCE;
   }
}
