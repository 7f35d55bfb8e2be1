/*
 * Composable callback that calls the fragment's showPlanCard again with the captured plan, enabled
 * flag and one-argument click handler.
 */
package app.billing.sheet;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import app.plan.PlanPresentationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaywallSectionInvoker implements Function2 {
   public final GeneralMultiTierPaywallFragment fragment;
   public final PlanPresentationModel plan;
   public final boolean enabled;
   /**
    * Forwarded to showPlanCard and never called here.
    */
   public final Function1 onClick;
   public final int flags;

   public PaywallSectionInvoker(GeneralMultiTierPaywallFragment fragment, PlanPresentationModel plan, boolean enabled, Function1 onClick, int flags) {
      this.fragment = fragment;
      this.plan = plan;
      this.enabled = enabled;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o2) {
      Composer $composer = (Composer)o;
      ((Number)o2).intValue();
      // The lowest bit of flags is forced on first. For example, flags 8 is passed to
      // updateChangedFlags as 9.
      int $changed$iv = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
      this.fragment.showPlanCard(this.plan, this.enabled, this.onClick, $composer, $changed$iv);
      return Unit.INSTANCE;
   }
}
