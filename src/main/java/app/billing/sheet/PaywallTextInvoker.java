/*
 * Composable callback that calls the fragment's PlanHeader again with the captured title and
 * subtitle.
 */
package app.billing.sheet;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaywallTextInvoker implements Function2 {
   public final GeneralMultiTierPaywallFragment fragment;
   public final String title;
   public final String subtitle;
   public final int flags;

   public PaywallTextInvoker(GeneralMultiTierPaywallFragment fragment, String title, String subtitle, int flags) {
      this.fragment = fragment;
      this.title = title;
      this.subtitle = subtitle;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o2) {
      Composer $composer = (Composer)o;
      ((Number)o2).intValue();
      // The changed value comes from flags with bit 0 set. For example, 10 is passed as 11.
      int $changed$iv = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
      this.fragment.PlanHeader(this.title, this.subtitle, $composer, $changed$iv);
      return Unit.INSTANCE;
   }
}
