/*
 * Action that sets a boolean state to false each time it is called, whatever the state held
 * before.
 */
package app.billing.sheet;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0<Unit> {
   public final MutableState state;

   public ResetStateAction(MutableState state) {
      this.state = state;
   }

   @Override
   public final Unit invoke() {
      this.state.setValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
