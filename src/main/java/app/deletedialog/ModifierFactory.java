/*
 * Composed-modifier factory with two variants, chosen by kind. Both open a group, reuse or create
 * a remembered MutableInteractionSource and return the modifier made clickable; only the
 * ActionRunner attached differs. Kind 0 expects a Function0 target and runs it on click. Any other
 * kind expects a MutableState holding a CountryCodePicker and opens its selection dialog.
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

public final class ModifierFactory implements Function3 {
   public final int kind;
   public final Object $target;

   public ModifierFactory(Object target, int kind) {
      this.kind = kind;
      this.$target = target;
   }

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changed) {
      switch (this.kind) {
         case 0: {
            Modifier modifier = (Modifier)modifierArg;
            Composer composer = (Composer)composerArg;
            ComposeHelpersKt.startComposedGroup((Number)changed, modifier, "$this$composed", composer, 1578974820);
            composer.startReplaceGroup(2104373238);
            Object remembered = composer.rememberedValue();
            // On first composition the slot holds the empty marker, so RememberContentHolder
            // supplies a new source; later passes reuse it.
            MutableInteractionSource interactionSource = (MutableInteractionSource)(remembered == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer) : remembered);
            composer.endReplaceGroup();
            // The target is cast while composing, so a target that does not match kind fails here
            // with ClassCastException rather than on click.
            Modifier result = ComposeHelpersKt.clickableWithSource(modifier, interactionSource, null, new ActionRunner((Function0)this.$target, 0));
            composer.endReplaceGroup();
            return result;
         }
         default: {
            Modifier modifier = (Modifier)modifierArg;
            Composer composer = (Composer)composerArg;
            ComposeHelpersKt.startComposedGroup((Number)changed, modifier, "$this$composed", composer, 1578974820);
            composer.startReplaceGroup(2104373238);
            Object remembered = composer.rememberedValue();
            MutableInteractionSource interactionSource = (MutableInteractionSource)(remembered == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer) : remembered);
            composer.endReplaceGroup();
            Modifier result = ComposeHelpersKt.clickableWithSource(modifier, interactionSource, null, new ActionRunner((MutableState)this.$target, 1));
            // Closes the group left open by startComposedGroup, since each branch starts only one
            // replace group.
            composer.endReplaceGroup();
            return result;
         }
      }
   }
}
