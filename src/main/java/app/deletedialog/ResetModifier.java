/*
 * Composed-modifier factory that makes the modifier clickable with a remembered
 * MutableInteractionSource. It attaches ChainedAction kind 0, which runs onClick and then sets the
 * state to false, the same order ResetAndInvoke uses.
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

public final class ResetModifier implements Function3 {
   public final Function0 $onClick;
   public final MutableState $state;

   public ResetModifier(MutableState state, Function0 onClick) {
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
      MutableState state = this.$state;
      Function0 onClick = this.$onClick;
      // ChainedAction takes kind, then the callback, then the state. Swapping the last two makes
      // kind 0 fail with ClassCastException on click.
      Modifier result = ComposeHelpersKt.clickableWithSource(modifier, interactionSource, null, new ChainedAction(0, onClick, state));
      // Closes the group opened by startComposedGroup, since only one replace group starts in this
      // method.
      composer.endReplaceGroup();
      return result;
   }
}
