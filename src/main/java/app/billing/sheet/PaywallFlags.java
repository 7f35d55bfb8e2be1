/*
 * Feeds three booleans to the composer's change tracking in the fixed order includeButton,
 * showAnnualOnly, hideCancelSection. Because changed compares against slots by position, this
 * order has to stay the same on every composition.
 */
package app.billing.sheet;

import androidx.compose.runtime.ComposerImpl;

public final class PaywallFlags {
   public static void applyFlags(ComposerImpl $this$applyFlags, boolean includeButton, boolean showAnnualOnly, boolean hideCancelSection) {
      $this$applyFlags.changed(includeButton);
      $this$applyFlags.changed(showAnnualOnly);
      $this$applyFlags.changed(hideCancelSection);
   }
}
