/*
 * Builds a clickable Modifier during composition. When invoked as a composed-modifier factory, it
 * opens a composed group and reuses or creates a MutableInteractionSource held in the composer. It
 * then attaches a click handler that runs the stored onClick through DeferredValue kind 0.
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

public final class ActionClickModifier implements Function3 {
   public final Function0 $onClick;

   public ActionClickModifier(Function0 $onClick) {
      this.$onClick = $onClick;
   }

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changed) {
      Modifier modifier = (Modifier)modifierArg;
      Composer composer = (Composer)composerArg;
      ComposeHelpersKt.startComposedGroup((Number)changed, modifier, "$this$composed", composer, 1578974820);
      composer.startReplaceGroup(2104373238);
      Object remembered = composer.rememberedValue();
      // An empty slot means first composition, so RememberContentHolder supplies a new source;
      // later passes get the remembered instance back.
      MutableInteractionSource interactionSource = (MutableInteractionSource)(remembered == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer) : remembered);
      composer.endReplaceGroup();
      Modifier result = ComposeHelpersKt.clickableWithSource(modifier, interactionSource, null, new DeferredValue(this.$onClick, 0));
      // Only one startReplaceGroup appears in this method, so this second end call relies on the
      // group left open by startComposedGroup.
      composer.endReplaceGroup();
      return result;
   }
}
