/*
 * Composable callback that calls the fragment's showToggle again with the captured enabled flag
 * and onClick handler. The Composer comes from the first argument of invoke.
 */
package app.billing.sheet;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaywallButtonInvoker implements Function2 {
   public final GeneralMultiTierPaywallFragment fragment;
   public final boolean enabled;
   public final Function0 onClick;

   public PaywallButtonInvoker(GeneralMultiTierPaywallFragment fragment, boolean enabled, Function0 onClick, int unused) {
      this.fragment = fragment;
      this.enabled = enabled;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object o, Object o2) {
      Composer $composer = (Composer)o;
      ((Number)o2).intValue();
      // No flags are stored here, so the input to updateChangedFlags is the constant 1 on every
      // call.
      int $changed$iv = ChangedFlagsUtil.updateChangedFlags(1);
      this.fragment.showToggle(this.enabled, this.onClick, $composer, $changed$iv);
      return Unit.INSTANCE;
   }
}
