/*
 * Composable callback that calls the fragment's showPriceLine again with the title, subtitle,
 * enabled flag and color captured at construction. It takes the Composer from its first argument
 * and derives the changed value from the stored flags.
 */
package app.billing.sheet;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaywallBadgeInvoker implements Function2 {
   public final GeneralMultiTierPaywallFragment fragment;
   public final String title;
   public final String subtitle;
   public final boolean enabled;
   public final int flags;
   public final int color;

   public PaywallBadgeInvoker(GeneralMultiTierPaywallFragment fragment, String title, String subtitle, boolean enabled, int flags, int color) {
      this.fragment = fragment;
      this.title = title;
      this.subtitle = subtitle;
      this.enabled = enabled;
      this.flags = flags;
      this.color = color;
   }

   @Override
   public final Object invoke(Object o, Object o2) {
      Composer $composer = (Composer)o;
      ((Number)o2).intValue();
      // The lowest bit of flags is set before the call, so stored flags 6 go in as 7, and 7 stays
      // 7.
      int $changed$iv = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
      // The stored color is passed last, after the changed value, not next to the other captured
      // arguments.
      this.fragment.showPriceLine(this.title, this.subtitle, this.enabled, $composer, $changed$iv, this.color);
      return Unit.INSTANCE;
   }
}
