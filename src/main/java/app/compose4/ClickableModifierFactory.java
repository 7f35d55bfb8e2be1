package app.compose4;

import androidx.compose.ui.Modifier;

import app.callbacks.CallbackLambda;
import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function0;

import y.RememberContentHolder;

public final class ClickableModifierFactory implements Pf.n_2 {
    public final Function0 onClick;
    public ClickableModifierFactory(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier modifier = (Modifier) p1;
        W.n_2 composer = (W.n_2) p2;
        ComposeHelpersKt.applyModifierTag((Number) p3, modifier, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object remembered = composer.v();
        // The stored value is reused unless it equals W.n_2.a_2.a, in which case
        // RememberContentHolder.remember supplies one.
        C.k_2 state = (C.k_2) (remembered == W.n_2.a_2.a ? RememberContentHolder.remember(composer) : remembered);
        composer.D();
        // onClick is wrapped in CallbackLambda with 1 as its second argument.
        Modifier result = androidx.compose.foundation.b_2.b(modifier, state, null, false, null, new CallbackLambda(onClick, 1), 28);
        composer.D();

        return result;
    }
}
