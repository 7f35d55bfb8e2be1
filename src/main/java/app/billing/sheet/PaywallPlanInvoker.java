/*
 * Composable callback that calls PlanSelector's showPlanItem again with the plan, enabled flag,
 * subscription period and the two callbacks captured at construction.
 */
package app.billing.sheet;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import app.plan.PlanPresentationModel;
import app.plan.SubscriptionPeriod;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaywallPlanInvoker implements Function2 {
   public final PlanSelector fragment;
   public final PlanPresentationModel plan;
   public final boolean enabled;
   public final SubscriptionPeriod config;
   public final Function2 onSelect;
   public final Function2 onDismiss;

   public PaywallPlanInvoker(PlanSelector fragment, PlanPresentationModel plan, boolean enabled, SubscriptionPeriod config, Function2 onSelect, Function2 onDismiss, int unused) {
      this.fragment = fragment;
      this.plan = plan;
      this.enabled = enabled;
      this.config = config;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object o, Object o2) {
      Composer $composer = (Composer)o;
      ((Number)o2).intValue();
      // There is no flags field, so the changed value always comes from the constant 1.
      int $changed$iv = ChangedFlagsUtil.updateChangedFlags(1);
      // onSelect and onDismiss are passed in the order they were stored, so a creator that swaps
      // them also swaps their behavior in showPlanItem.
      this.fragment.showPlanItem(this.plan, this.enabled, this.config, this.onSelect, this.onDismiss, $composer, $changed$iv);
      return Unit.INSTANCE;
   }
}
