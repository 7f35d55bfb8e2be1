package dorvotro;

import runtime.Composer;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;
import app.ui.focus.ModifierState;

import interaction.RememberContentHolder;

import kotlin.jvm.functions.Function0;

import functions.Function3;

/**
 * Same as ClickableModifierFactory, except that onClick is wrapped in ForwardAction.
 */
public final class ButtonModifierFactory implements Function3 {
   public final Function0 onClick;

   public ButtonModifierFactory(Function0 onClick) {
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object receiver, Object composer, Object changed) {
      Modifier d = (Modifier) receiver;
      Composer c = (Composer) composer;
      ComposeHelpersKt.applyModifierTag((Number) changed, d, "$this$composed", c, 1578974820);
      c.J(2104373238);
      Object obj = c.rememberedValue();
      // RememberContentHolder makes a new ModifierState only when the slot holds Composer.a_2.a;
      // otherwise the remembered one is reused.
      ModifierState state = (ModifierState) (obj == Composer.a_2.a ? RememberContentHolder.remember(c) : obj);
      c.D();
      Modifier result = androidx.compose.foundation.b_2.b(d, state, null, false, null, new ForwardAction(this.onClick), 28);
      c.D();
      return result;
   }
}
