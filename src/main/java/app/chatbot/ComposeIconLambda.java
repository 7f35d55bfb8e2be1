/*
 * Captures a modifier so that SimulatorFragment.showIconImage can be called later from just a
 * Composer. The flags passed come from ChangedFlagsUtil applied to 7.
 */
package app.chatbot;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class ComposeIconLambda implements Function2 {
   public final SimulatorFragment owner;
   public final Modifier modifier;

   public ComposeIconLambda(SimulatorFragment owner, Modifier modifier, int changed) {
      this.owner = owner;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // The first argument must be a Composer, or the cast throws ClassCastException.
      Composer composer = (Composer)composerObject;
      int flags = ChangedFlagsUtil.updateChangedFlags(7);
      this.owner.showIconImage(this.modifier, composer, flags);
      return Unit.INSTANCE;
   }
}
