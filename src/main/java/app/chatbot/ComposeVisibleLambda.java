/*
 * Stores a modifier and a visible value, then on invoke passes both to
 * SimulatorFragment.showGiftMessage with the supplied Composer. The flags for the call come from
 * ChangedFlagsUtil given 7.
 */
package app.chatbot;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class ComposeVisibleLambda implements Function2 {
   public final SimulatorFragment owner;
   public final Modifier modifier;
   public final boolean visible;

   public ComposeVisibleLambda(SimulatorFragment owner, Modifier modifier, boolean visible, int changed) {
      this.owner = owner;
      this.modifier = modifier;
      this.visible = visible;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // The first argument must be a Composer, or the cast throws ClassCastException.
      Composer composer = (Composer)composerObject;
      int flags = ChangedFlagsUtil.updateChangedFlags(7);
      this.owner.showGiftMessage(this.modifier, this.visible, composer, flags);
      return Unit.INSTANCE;
   }
}
