package app.compose3;

import Pf.n_2;

import androidx.compose.ui.Modifier;

import C.k_2;

import flow.MemberFlowCollector;

import kotlin.jvm.functions.Function0;

import y.x_2;

public final class ClickableModifier implements n_2 {
    public final Function0 onClick;

    public ClickableModifier(Function0 function0) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        W.n_2 composer = (W.n_2) obj2;
        B3.e_2.a((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object rememberedValue = composer.v();
        // Created only on first composition and then reused, so interaction state survives
        // recomposition.
        if (rememberedValue == W.n_2.a_2.a) {
            rememberedValue = x_2.a(composer);
        }
        k_2 modifierState = (k_2) rememberedValue;
        composer.D();
        // A new MemberFlowCollector around onClick is built on every composition.
        Modifier clickable = androidx.compose.foundation.b_2.b(modifier, modifierState, null, false, null, new MemberFlowCollector(this.onClick, 1), 28);
        // Each J needs a matching D; this one closes the outer group.
        composer.D();
        return clickable;
    }
}
