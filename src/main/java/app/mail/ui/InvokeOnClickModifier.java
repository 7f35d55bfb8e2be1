package app.mail.ui;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import remember.RememberContentHolder;

/**
 * Composed modifier that runs action on click through InvokeCallback and reuses one interaction
 * source.
 */
public final class InvokeOnClickModifier implements Function3 {
    public final Function0 action;

    public InvokeOnClickModifier(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        W.n_2 composer = (W.n_2) obj2;
        ComposeHelpersKt.applyModifierTag((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object remembered = composer.v();
        // Created only when the slot holds the marker. Later passes reuse the value already read.
        if (remembered == W.n_2.a_2.a) {
            remembered = RememberContentHolder.a(composer);
        }
        C.k_2 interactionSource = (C.k_2) remembered;
        composer.D();
        Modifier clickable = androidx.compose.foundation.b_2.b(modifier, interactionSource, null, false, null, new InvokeCallback(this.action), 28);
        composer.D();
        return clickable;
    }
}
