/*
 * Builds a clickable Modifier for a composed modifier chain, remembering one
 * MutableInteractionSource per call site and wrapping onClick in a ForwardAction. The receiver
 * modifier, Composer and changed value arrive as the three Function3 arguments, and the result is
 * the modifier returned by ComposeHelpersKt.clickableWithSource.
 */
package dorvotro;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import remember.RememberContentHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.ClickableKt;

public final class ButtonModifierFactory implements Function3 {
   public final Function0 onClick;

   public ButtonModifierFactory(Function0 onClick) {
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object receiver, Object composer, Object changed) {
      Modifier d = (Modifier) receiver;
      Composer c = (Composer) composer;
      ComposeHelpersKt.startComposedGroup((Number) changed, d, "$this$composed", c, 1578974820);
      c.startReplaceGroup(2104373238);
      Object obj = c.rememberedValue();
      // RememberContentHolder makes a new MutableInteractionSource only when the slot holds Composer.Companion.getEmpty();
      // otherwise the remembered one is reused.
      MutableInteractionSource state = (MutableInteractionSource) (obj == Composer.Companion.getEmpty() ? RememberContentHolder.remember(c) : obj);
      c.endReplaceGroup();
      // A new ForwardAction is made on each pass, while the interaction source keeps its identity.
      Modifier result = ComposeHelpersKt.clickableWithSource(d, state, null, new ForwardAction(this.onClick));
      // This method opens only one replace group itself, so this second end stays paired with the
      // group that startComposedGroup opens; dropping or reordering either end unbalances the
      // composer.
      c.endReplaceGroup();
      return result;
   }
}
