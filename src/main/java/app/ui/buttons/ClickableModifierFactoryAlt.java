package app.ui.buttons;

import androidx.compose.ui.Modifier;
import app.timing.ComposeHelpersKt;
import W.n_2;
import y.RememberContentHolder;
import kotlin.jvm.functions.Function0;

/**
 * Builds a clickable modifier whose click runs the captured handler through ClickDelegateAction.
 */
public final class ClickableModifierFactoryAlt implements Pf.n_2 {
    public final Function0 onClick;

    public ClickableModifierFactoryAlt(Function0 function0) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        n_2 composer = (n_2) obj2;
        ComposeHelpersKt.applyModifierTag((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object rememberedValue = composer.v();
        // A new state is created only when the stored value equals n_2.a_2.a. Otherwise the stored
        // state is reused.
        if (rememberedValue == n_2.a_2.a) {
            rememberedValue = RememberContentHolder.rememberState(composer);
        }
        C.k_2 modifierState = (C.k_2) rememberedValue;
        composer.D();
        Modifier clickableModifier = androidx.compose.foundation.b_2.b(modifier, modifierState, null, false, null, new ClickDelegateAction(this.onClick), 28);
        composer.D();
        return clickableModifier;
    }
}
