/*
 * Click action that flips the shared annual/monthly flag and tells the view model which billing
 * period is now chosen.
 */
package app.billing.sheet;

import androidx.compose.runtime.MutableState;

import app.billing.BillingPeriod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleBillingPeriodAction implements Function0 {
   public final PlanSelector fragment;
   public final MutableState periodState;

   public ToggleBillingPeriodAction(PlanSelector fragment, MutableState periodState) {
      this.fragment = fragment;
      this.periodState = periodState;
   }

   @Override
   public final Object invoke() {
      MutableState state = this.periodState;
      // Flips the state first so the period chosen below matches the new value.
      state.setValue(!PlanSelector.readFlagBoxed(state));
      // True selects ANNUAL and false selects MONTHLY. For example, flipping false to true selects
      // ANNUAL.
      this.fragment.getViewModel().selectPeriod(((Boolean)state.getValue()).booleanValue() ? BillingPeriod.ANNUAL : BillingPeriod.MONTHLY);
      return Unit.INSTANCE;
   }
}
