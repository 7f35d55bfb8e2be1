/*
 * Captures a modifier and a selected value for a later call to SimulatorFragment.showSystemMessage
 * with the supplied Composer. The flags for the call are computed by ChangedFlagsUtil from 7.
 */
package app.chatbot;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class ComposeSelectedLambda implements Function2 {
   public final SimulatorFragment owner;
   public final Modifier modifier;
   public final boolean selected;

   public ComposeSelectedLambda(SimulatorFragment owner, Modifier modifier, boolean selected, int changed) {
      this.owner = owner;
      this.modifier = modifier;
      this.selected = selected;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // Only a Composer is accepted as the first argument; anything else fails the cast.
      Composer composer = (Composer)composerObject;
      int flags = ChangedFlagsUtil.updateChangedFlags(7);
      this.owner.showSystemMessage(this.modifier, this.selected, composer, flags);
      return Unit.INSTANCE;
   }
}
