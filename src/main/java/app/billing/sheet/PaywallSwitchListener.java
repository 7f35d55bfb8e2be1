/*
 * Boolean change listener that writes the new checked value into shared state and then notifies
 * onChange.
 */
package app.billing.sheet;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaywallSwitchListener implements Function1 {
   public final Function0 onChange;
   public final MutableState state;

   public PaywallSwitchListener(MutableState state, Function0 onChange) {
      this.onChange = onChange;
      this.state = state;
   }

   @Override
   public final Object invoke(Object o) {
      boolean checked = ((Boolean)o).booleanValue();
      // The state is written before onChange runs, so the callback already sees the new value. A
      // non-Boolean argument throws ClassCastException.
      this.state.setValue(Boolean.valueOf(checked));
      this.onChange.invoke();
      return Unit.INSTANCE;
   }
}
