/*
 * Composable callback that calls the fragment's showSummaryRow again with the captured title and
 * subtitle.
 */
package app.billing.sheet;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaywallTitleInvoker implements Function2 {
   public final GeneralMultiTierPaywallFragment fragment;
   public final String title;
   public final String subtitle;

   public PaywallTitleInvoker(GeneralMultiTierPaywallFragment fragment, String title, String subtitle, int unused) {
      this.fragment = fragment;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   public final Object invoke(Object o, Object o2) {
      Composer $composer = (Composer)o;
      ((Number)o2).intValue();
      // No flags are kept, so the update always starts from the constant 1.
      int $changed$iv = ChangedFlagsUtil.updateChangedFlags(1);
      this.fragment.showSummaryRow(this.title, this.subtitle, $composer, $changed$iv);
      return Unit.INSTANCE;
   }
}
