/*
 * Composed-modifier factory that opens a group and reuses or creates a remembered
 * MutableInteractionSource. It returns the modifier made clickable through clickableWithSource,
 * with InvokeAction running the stored onClick on each click.
 */
package app.deletedialog;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import app.timing.ComposeHelpersKt;

import remember.RememberContentHolder;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.ClickableKt;

public final class ClickableModifier implements Function3 {
   public final Function0 $onClick;

   public ClickableModifier(Function0 $onClick) {
      this.$onClick = $onClick;
   }

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changed) {
      Modifier modifier = (Modifier)modifierArg;
      Composer composer = (Composer)composerArg;
      ComposeHelpersKt.startComposedGroup((Number)changed, modifier, "$this$composed", composer, 1578974820);
      composer.startReplaceGroup(2104373238);
      Object remembered = composer.rememberedValue();
      // First composition finds the empty marker and asks RememberContentHolder for a new source;
      // later passes reuse the remembered one.
      MutableInteractionSource interactionSource = (MutableInteractionSource)(remembered == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer) : remembered);
      composer.endReplaceGroup();
      Modifier result = ComposeHelpersKt.clickableWithSource(modifier, interactionSource, null, new InvokeAction(this.$onClick));
      // This closes the group begun by startComposedGroup, because only one startReplaceGroup
      // appears in this method.
      composer.endReplaceGroup();
      return result;
   }
}
