/*
 * Replays ClockComposablesKt.ColonSeparator with a captured modifier, alpha and color on the
 * Composer handed to invoke, returning Unit.INSTANCE.
 */
package app.clock;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorSizeLambda implements Function2 {
   public final Modifier modifier;
   public final float alpha;
   public final long color;
   public final int changedFlags;

   public ColorSizeLambda(Modifier modifier, float alpha, long color, int changedFlags) {
      this.modifier = modifier;
      this.alpha = alpha;
      this.color = color;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer c = (Composer) composer;
      // Bit 0 is ORed into the stored flags before updateChangedFlags rewrites them, and the
      // changed argument of invoke is not read.
      int i = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
      ClockComposablesKt.ColonSeparator(this.modifier, this.alpha, this.color, c, i);
      return Unit.INSTANCE;
   }
}
