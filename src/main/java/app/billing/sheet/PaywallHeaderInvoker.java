/*
 * Composable callback that calls the fragment's showHeader again, using the Composer from its
 * first argument.
 */
package app.billing.sheet;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaywallHeaderInvoker implements Function2 {
   public final GeneralMultiTierPaywallFragment fragment;
   public final int flags;

   public PaywallHeaderInvoker(GeneralMultiTierPaywallFragment fragment, int flags) {
      this.fragment = fragment;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o2) {
      Composer $composer = (Composer)o;
      ((Number)o2).intValue();
      // Sets the lowest bit of flags before the update. For example, 4 is passed as 5, and an odd
      // value is passed unchanged.
      int $changed$iv = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
      this.fragment.showHeader($composer, $changed$iv);
      return Unit.INSTANCE;
   }
}
