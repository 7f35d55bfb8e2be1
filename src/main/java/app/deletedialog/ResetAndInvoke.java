/*
 * Click handler that runs onClick first and then sets the state to false. This is the reverse of
 * ConfirmAction kind 0, which clears the state before acting.
 */
package app.deletedialog;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndInvoke implements Function0 {
   public final Function0 $onClick;
   public final MutableState $state;

   /**
    * The constructor takes the state before the callback, so arguments given by position must
    * follow this order.
    */
   public ResetAndInvoke(MutableState state, Function0 onClick) {
      this.$onClick = onClick;
      this.$state = state;
   }

   @Override
   public final Object invoke() {
      this.$onClick.invoke();
      this.$state.setValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
