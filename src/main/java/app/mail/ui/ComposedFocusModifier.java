package app.mail.ui;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function0;

public final class ComposedFocusModifier implements Pf.n_2 {
    public final Function0 onClick;

    public ComposedFocusModifier(Function0 onClick) {
        this.onClick = onClick;
    }

    /**
     * The arguments are the receiver modifier, the composer and a Number for applyModifierTag. The
     * click is wrapped so onClick's result is dropped.
     */
    @Override
    public final Object invoke(Object a, Object b, Object c) {
        Modifier factory = (Modifier) a;
        W.n_2 composer = (W.n_2) b;
        ComposeHelpersKt.applyModifierTag((Number) c, factory, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object value = composer.v();
        // Create the value only when nothing has been remembered yet
        if (value == W.n_2.a_2.a) {
            value = y.x_2.a(composer);
        }
        // A remembered value of another type fails this cast.
        C.k_2 modifierState = (C.k_2) value;
        composer.D();
        Modifier modifier = androidx.compose.foundation.b_2.b(factory, modifierState, null, false, null, new ResetCallbackAdapter(this.onClick), 28);
        composer.D();
        return modifier;
    }
}
