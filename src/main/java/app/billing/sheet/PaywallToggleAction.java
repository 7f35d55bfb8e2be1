/*
 * Click action that reports the current value of a boolean state together with its plan to a
 * two-argument callback. It does not change the state.
 */
package app.billing.sheet;

import androidx.compose.runtime.MutableState;

import app.plan.PlanPresentationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaywallToggleAction implements Function0 {
   public final Function2 onChange;
   public final PlanPresentationModel planState;
   public final MutableState enabledState;

   public PaywallToggleAction(Function2 onChange, PlanPresentationModel planState, MutableState enabledState) {
      this.onChange = onChange;
      this.planState = planState;
      this.enabledState = enabledState;
   }

   @Override
   public final Object invoke() {
      // Reads the flag without flipping it, which is where this action differs from
      // PaywallToggleClickAction. Whatever the state currently holds is what gets reported.
      Boolean enabled = Boolean.valueOf(PlanSelector.readFlagBoxed(this.enabledState));
      this.onChange.invoke(this.planState, enabled);
      return Unit.INSTANCE;
   }
}
