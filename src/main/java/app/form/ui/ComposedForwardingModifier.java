package app.form.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

/**
 * Composed modifier that makes the receiver clickable. Each click runs action through
 * ForwardingAction.
 */
public final class ComposedForwardingModifier implements Pf.n_2 {
    public final Function0 action;

    public ComposedForwardingModifier(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier $this$composed = (Modifier) obj;
        W.n_2 composer = (W.n_2) obj2;
        ComposeHelpersKt.applyModifierTag((Number) obj3, $this$composed, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        // The interaction source comes from the composer slot and is built by y.x_2.a only when
        // the slot holds the W.n_2.a_2.a marker.
        Object remembered = composer.v();
        C.k_2 source = (C.k_2) (remembered == W.n_2.a_2.a ? y.x_2.a(composer) : remembered);
        composer.D();
        Modifier clickable = androidx.compose.foundation.b_2.b($this$composed, source, null, false, null, new ForwardingAction(this.action), 28);
        composer.D();
        return clickable;
    }
}
