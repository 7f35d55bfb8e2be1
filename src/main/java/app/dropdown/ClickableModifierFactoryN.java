package app.dropdown;

import app.timing.ComposeHelpersKt;

import common.RememberContentHolder;

import kotlin.jvm.functions.Function0;

/**
 * Builds a modifier on the receiver that runs callback through CallbackInvokerM.
 */
public final class ClickableModifierFactoryN implements Pf.n_2 {
    public final Function0 callback;

    public ClickableModifierFactoryN(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object receiverArg, Object composerArg, Object changedArg) {
        androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) receiverArg;
        W.n_2 composer = (W.n_2) composerArg;
        ComposeHelpersKt.applyModifierTag((Number) changedArg, modifier, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object remembered = composer.v();
        // The object is created only when the remembered slot is empty. Later recompositions reuse
        // it instead of creating a new one.
        if (remembered == W.n_2.a_2.a) {
            remembered = RememberContentHolder.rememberContent(composer);
        }
        composer.D();
        androidx.compose.ui.d_2 result = androidx.compose.foundation.b_2.b(modifier, (C.k_2) remembered, null, false, null, new CallbackInvokerM(this.callback), 28);
        composer.D();
        return result;
    }
}
