/*
 * Stores a modifier and a highlighted value for a later call to
 * SimulatorFragment.showMessageWithContent with the supplied Composer. The flags for the call are
 * computed by ChangedFlagsUtil from 7.
 */
package app.chatbot;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class ComposeHighlightedLambda implements Function2 {
   public final SimulatorFragment owner;
   public final Modifier modifier;
   public final boolean highlighted;

   public ComposeHighlightedLambda(SimulatorFragment owner, Modifier modifier, boolean highlighted, int changed) {
      this.owner = owner;
      this.modifier = modifier;
      this.highlighted = highlighted;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // Any first argument other than a Composer fails the cast with ClassCastException.
      Composer composer = (Composer)composerObject;
      int flags = ChangedFlagsUtil.updateChangedFlags(7);
      this.owner.showMessageWithContent(this.modifier, this.highlighted, composer, flags);
      return Unit.INSTANCE;
   }
}
