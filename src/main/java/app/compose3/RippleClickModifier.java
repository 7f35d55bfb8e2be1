package app.compose3;

import Pf.n_2;

import androidx.compose.ui.Modifier;

import C.k_2;

import kotlin.jvm.functions.Function0;

import y.x_2;

/**
 * Same as ClickableModifier, except the click runs through ActionInvoker.
 */
public final class RippleClickModifier implements n_2 {
    public final Function0 onClick;

    public RippleClickModifier(Function0 function0) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        W.n_2 composer = (W.n_2) obj2;
        B3.e_2.a((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object rememberedValue = composer.v();
        // Created only on first composition, so interaction state persists across recomposition.
        if (rememberedValue == W.n_2.a_2.a) {
            rememberedValue = x_2.a(composer);
        }
        k_2 modifierState = (k_2) rememberedValue;
        composer.D();
        Modifier clickable = androidx.compose.foundation.b_2.b(modifier, modifierState, null, false, null, new ActionInvoker(this.onClick), 28);
        // This closes the outer group; removing it unbalances the composer.
        composer.D();
        return clickable;
    }
}
