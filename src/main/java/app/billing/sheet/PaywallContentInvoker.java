/*
 * Composable callback that calls the fragment's showDetailRow again with the plan id, price,
 * currency, period and label captured at construction. The stored flags go through to that call
 * unchanged.
 */
package app.billing.sheet;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaywallContentInvoker implements Function2 {
   public final GeneralMultiTierPaywallFragment fragment;
   public final String planId;
   public final String price;
   public final String currency;
   public final String period;
   public final String label;
   public final int flags;

   public PaywallContentInvoker(GeneralMultiTierPaywallFragment fragment, String planId, String price, String currency, String period, String label, int unused, int flags) {
      this.fragment = fragment;
      this.planId = planId;
      this.price = price;
      this.currency = currency;
      this.period = period;
      this.label = label;
      // These flags are not used to derive the changed value. They travel as the last argument of
      // showDetailRow.
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o2) {
      Composer $composer = (Composer)o;
      ((Number)o2).intValue();
      // The changed value is always derived from the constant 1 here, independent of the stored
      // flags.
      int $changed$iv = ChangedFlagsUtil.updateChangedFlags(1);
      this.fragment.showDetailRow(this.planId, this.price, this.currency, this.period, this.label, $composer, $changed$iv, this.flags);
      return Unit.INSTANCE;
   }
}
