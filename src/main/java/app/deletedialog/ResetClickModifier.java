/*
 * Composed-modifier factory that makes the modifier clickable with a remembered
 * MutableInteractionSource. Each click runs onClick and then sets the state to false through
 * ResetAndInvoke.
 */
package app.deletedialog;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import app.timing.ComposeHelpersKt;

import remember.RememberContentHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.ClickableKt;

public final class ResetClickModifier implements Function3 {
   public final Function0 $onClick;
   public final MutableState $state;

   public ResetClickModifier(MutableState state, Function0 onClick) {
      this.$onClick = onClick;
      this.$state = state;
   }

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changed) {
      Modifier modifier = (Modifier)modifierArg;
      Composer composer = (Composer)composerArg;
      ComposeHelpersKt.startComposedGroup((Number)changed, modifier, "$this$composed", composer, 1578974820);
      composer.startReplaceGroup(2104373238);
      Object remembered = composer.rememberedValue();
      // First composition meets the empty marker and gets a new source from RememberContentHolder;
      // later passes reuse it.
      MutableInteractionSource interactionSource = (MutableInteractionSource)(remembered == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer) : remembered);
      composer.endReplaceGroup();
      Function0 onClick = this.$onClick;
      MutableState state = this.$state;
      // A new ResetAndInvoke is built on each pass from the current fields, with the state passed
      // before the callback.
      Modifier result = ComposeHelpersKt.clickableWithSource(modifier, interactionSource, null, new ResetAndInvoke(state, onClick));
      // Closes the group opened by startComposedGroup; only one replace group starts in this
      // method.
      composer.endReplaceGroup();
      return result;
   }
}
