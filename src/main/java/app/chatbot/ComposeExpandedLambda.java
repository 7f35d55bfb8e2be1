/*
 * Captures a modifier and an expanded value, then on invoke passes both to
 * SimulatorFragment.showPeerMessage with the supplied Composer. Flags for the call come from
 * ChangedFlagsUtil given 7.
 */
package app.chatbot;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class ComposeExpandedLambda implements Function2 {
   public final SimulatorFragment owner;
   public final Modifier modifier;
   public final boolean expanded;

   public ComposeExpandedLambda(SimulatorFragment owner, Modifier modifier, boolean expanded, int changed) {
      this.owner = owner;
      this.modifier = modifier;
      this.expanded = expanded;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // A first argument that is not a Composer throws ClassCastException.
      Composer composer = (Composer)composerObject;
      int flags = ChangedFlagsUtil.updateChangedFlags(7);
      this.owner.showPeerMessage(this.modifier, this.expanded, composer, flags);
      return Unit.INSTANCE;
   }
}
