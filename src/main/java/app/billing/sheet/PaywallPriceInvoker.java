/*
 * Composable callback that calls the fragment's showCaption again with a captured currency code
 * and two long values, amountMicros and periodMicros.
 */
package app.billing.sheet;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaywallPriceInvoker implements Function2 {
   public final GeneralMultiTierPaywallFragment fragment;
   public final String currency;
   /**
    * Both longs are forwarded without change. No arithmetic on them happens here.
    */
   public final long amountMicros;
   public final long periodMicros;
   public final int flags;

   public PaywallPriceInvoker(GeneralMultiTierPaywallFragment fragment, String currency, long amountMicros, long periodMicros, int flags) {
      this.fragment = fragment;
      this.currency = currency;
      this.amountMicros = amountMicros;
      this.periodMicros = periodMicros;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o2) {
      Composer $composer = (Composer)o;
      ((Number)o2).intValue();
      // The lowest bit of flags is always set. For example, 2 becomes 3 and 3 stays 3.
      int $changed$iv = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
      this.fragment.showCaption(this.currency, this.amountMicros, this.periodMicros, $composer, $changed$iv);
      return Unit.INSTANCE;
   }
}
