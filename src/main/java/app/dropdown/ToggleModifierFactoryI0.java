package app.dropdown;

import W.w0_2;

import app.timing.ComposeHelpersKt;

import common.RememberContentHolder;

/**
 * Builds a modifier on the receiver whose action sets state to true through SetTrueAction.
 */
public final class ToggleModifierFactoryI0 implements Pf.n_2 {
    public final w0_2 state;

    public ToggleModifierFactoryI0(w0_2 mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object receiverArg, Object composerArg, Object changedArg) {
        androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) receiverArg;
        W.n_2 composer = (W.n_2) composerArg;
        ComposeHelpersKt.applyModifierTag((Number) changedArg, modifier, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object remembered = composer.v();
        // The object is created only when the remembered slot is empty. Later recompositions reuse
        // it.
        if (remembered == W.n_2.a_2.a) {
            remembered = RememberContentHolder.rememberContent(composer);
        }
        composer.D();
        androidx.compose.ui.d_2 result = androidx.compose.foundation.b_2.b(modifier, (C.k_2) remembered, null, false, null, new SetTrueAction(this.state), 28);
        composer.D();
        return result;
    }
}
