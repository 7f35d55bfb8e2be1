/*
 * Keeps the arguments of ClockComposablesKt.TwoDigitText plus two flag words and repeats that call
 * on the Composer passed to invoke.
 */
package app.clock;

import recompose.ChangedFlagsUtil;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedContentLambda implements Function2 {
   public final int id;
   public final TextStyle textStyle;
   public final float weight;
   public final Modifier modifier;
   public final int changedFlags;
   public final int extraFlags;

   public SizedContentLambda(int id, TextStyle textStyle, float weight, Modifier modifier, int changedFlags, int extraFlags) {
      this.id = id;
      this.textStyle = textStyle;
      this.weight = weight;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer c = (Composer) composer;
      // Only changedFlags is rewritten, with bit 0 ORed in; extraFlags is passed as stored, and
      // invoke's changed argument is not read.
      int i = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
      ClockComposablesKt.TwoDigitText(this.id, this.textStyle, this.weight, this.modifier, c, i, this.extraFlags);
      return Unit.INSTANCE;
   }
}
