/*
 * Stores a modifier and a label string, then on invoke passes both to
 * SimulatorFragment.showTextRow with the given Composer. This lets the row be drawn later from a
 * Composer alone.
 */
package app.chatbot;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class ComposeLabelLambda implements Function2 {
   public final SimulatorFragment owner;
   public final Modifier modifier;
   /**
    * Forwarded as-is to showTextRow, so any null handling happens there.
    */
   public final String label;

   public ComposeLabelLambda(SimulatorFragment owner, Modifier modifier, String label, int changed) {
      this.owner = owner;
      this.modifier = modifier;
      this.label = label;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // A first argument that is not a Composer throws ClassCastException.
      Composer composer = (Composer)composerObject;
      int flags = ChangedFlagsUtil.updateChangedFlags(7);
      // Flags always derive from 7; changedObject is never read.
      this.owner.showTextRow(this.modifier, this.label, composer, flags);
      return Unit.INSTANCE;
   }
}
