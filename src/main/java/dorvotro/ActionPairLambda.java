/*
 * Restarts ActionButtons.Content with the same primary and secondary callbacks on the Composer
 * passed to invoke.
 */
package dorvotro;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionPairLambda implements Function2 {
   public final Function0 primary;
   public final Function0 secondary;

   public ActionPairLambda(Function0 primary, Function0 secondary, int changed) {
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer c = (Composer) composer;
      // The flags are always derived from 1; the changed value given to the constructor is not
      // kept.
      int i = ChangedFlagsUtil.updateChangedFlags(1);
      ActionButtons.Content(this.primary, this.secondary, c, i);
      return Unit.INSTANCE;
   }
}
