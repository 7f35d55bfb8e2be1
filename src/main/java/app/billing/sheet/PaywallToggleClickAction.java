/*
 * Click action that flips a boolean state and then reports the plan and the new value to a
 * two-argument callback.
 */
package app.billing.sheet;

import androidx.compose.runtime.MutableState;

import app.plan.PlanPresentationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaywallToggleClickAction implements Function0 {
   public final Function2 onChange;
   public final PlanPresentationModel plan;
   public final MutableState state;

   public PaywallToggleClickAction(Function2 onChange, PlanPresentationModel plan, MutableState state) {
      this.onChange = onChange;
      this.plan = plan;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      MutableState $this$state$iv = this.state;
      // Inverts the stored flag. For example, false becomes true.
      $this$state$iv.setValue(!PlanSelector.readFlagBoxed($this$state$iv));
      // The value is read back after the write, so onChange gets the flipped value and not the old
      // one.
      Boolean checked = (Boolean)$this$state$iv.getValue();
      this.onChange.invoke(this.plan, checked);
      return Unit.INSTANCE;
   }
}
