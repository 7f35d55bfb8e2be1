/*
 * Restart block that re-runs DialogHost.render with the captured dismiss callback, always passing
 * updateChangedFlags(7); the changed value given to the constructor is not kept.
 */
package app.deletedialog;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentHost implements Function2 {
   public final Function0 $onDismiss;

   public ContentHost(int changed, Function0 onDismiss) {
      this.$onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      DialogHost.render(this.$onDismiss, (Composer)composer, ChangedFlagsUtil.updateChangedFlags(7));
      return Unit.INSTANCE;
   }
}
