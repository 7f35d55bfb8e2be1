package ui.account;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function0;

/**
 * Builds a clickable modifier that runs the given action on click.
 */
public final class ClickableModifier implements Pf.n_2 {
    public final Function0 action;

    public ClickableModifier(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.d_2 thisElement = (androidx.compose.ui.d_2) obj;
        W.n_2 composer = (W.n_2) obj2;
        ComposeHelpersKt.applyModifierTag((Number) obj3, thisElement, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object v = composer.v();
        // The interaction source is created on first composition only and reused afterwards.
        if (v == W.n_2.a_2.a) {
            v = y.x_2.a(composer);
        }
        C.k_2 modifierState = (C.k_2) v;
        composer.D();
        androidx.compose.ui.d_2 clickableModifier = androidx.compose.foundation.b_2.b(thisElement, modifierState, null, false, null, new CloseAction(this.action), 28);
        // This second D call has no J in this method; keep both D calls in place.
        composer.D();
        return clickableModifier;
    }
}
