/*
 * Captures a modifier so that SimulatorFragment.showMicImage can be redrawn later from just a
 * Composer. Flags for the call come from ChangedFlagsUtil given 7.
 */
package app.chatbot;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class ComposeBubbleLambda implements Function2 {
   public final SimulatorFragment owner;
   public final Modifier modifier;

   public ComposeBubbleLambda(SimulatorFragment owner, Modifier modifier, int changed) {
      this.owner = owner;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // The first argument must be a Composer, or the cast throws ClassCastException.
      Composer composer = (Composer)composerObject;
      int flags = ChangedFlagsUtil.updateChangedFlags(7);
      this.owner.showMicImage(this.modifier, composer, flags);
      return Unit.INSTANCE;
   }
}
