/*
 * Stores every argument of ClockComposablesKt.ClockSection, including two flag words, and repeats
 * that call on the Composer given to invoke as a Function2, returning Unit.INSTANCE.
 */
package app.clock;

import recompose.ChangedFlagsUtil;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlaggedContentLambda implements Function2 {
   public final boolean enabled;
   public final int level;
   public final Modifier modifier;
   public final long color;
   public final TextStyle textStyle;
   public final long background;
   public final int changedFlags;
   /**
    * Goes to ClockSection as stored, unlike changedFlags, which is rewritten first.
    */
   public final int extraFlags;

   public FlaggedContentLambda(boolean enabled, int level, Modifier modifier, long color, TextStyle textStyle, long background, int changedFlags, int extraFlags) {
      this.enabled = enabled;
      this.level = level;
      this.modifier = modifier;
      this.color = color;
      this.textStyle = textStyle;
      this.background = background;
      this.changedFlags = changedFlags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer c = (Composer) composer;
      // Flags come only from the stored changedFlags with bit 0 set, run through
      // updateChangedFlags; the changed argument of invoke is ignored.
      int i = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
      ClockComposablesKt.ClockSection(this.enabled, this.level, this.modifier, this.color, this.textStyle, this.background, c, i, this.extraFlags);
      return Unit.INSTANCE;
   }
}
