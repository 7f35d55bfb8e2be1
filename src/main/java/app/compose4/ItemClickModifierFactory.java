package app.compose4;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function0;

import y.RememberContentHolder;

/**
 * Same as ClickableModifierFactory, except onClick is wrapped in RunCloseThenUnit instead of
 * CallbackLambda.
 */
public final class ItemClickModifierFactory implements Pf.n_2 {
    public final Function0 onClick;
    public ItemClickModifierFactory(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier modifier = (Modifier) p1;
        W.n_2 composer = (W.n_2) p2;
        ComposeHelpersKt.applyModifierTag((Number) p3, modifier, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object remembered = composer.v();
        // The stored value is reused unless it equals the W.n_2.a_2.a marker.
        C.k_2 state = (C.k_2) (remembered == W.n_2.a_2.a ? RememberContentHolder.remember(composer) : remembered);
        composer.D();
        Modifier result = androidx.compose.foundation.b_2.b(modifier, state, null, false, null, new RunCloseThenUnit(onClick), 28);
        composer.D();

        return result;
    }
}
