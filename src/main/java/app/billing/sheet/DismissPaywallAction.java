/*
 * Zero-argument callback that dismisses the held PlanSelector each time it runs and returns Unit.
 */
package app.billing.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissPaywallAction implements Function0 {
   public final PlanSelector fragment;

   public DismissPaywallAction(PlanSelector fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      this.fragment.dismiss();
      return Unit.INSTANCE;
   }
}
