/*
 * Replays ClockComposablesKt.ClockDisplay with a stored index and modifier on the Composer passed
 * to invoke.
 */
package app.clock;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierIndexLambda implements Function2 {
   public final int index;
   public final Modifier modifier;

   public ModifierIndexLambda(int index, int flags, Modifier modifier) {
      this.index = index;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer c = (Composer) composer;
      // The flags are built from the constant 49, so every replay passes ClockDisplay the same
      // value whatever the constructor received.
      int i = ChangedFlagsUtil.updateChangedFlags(49);
      ClockComposablesKt.ClockDisplay(this.index, this.modifier, c, i);
      return Unit.INSTANCE;
   }
}
