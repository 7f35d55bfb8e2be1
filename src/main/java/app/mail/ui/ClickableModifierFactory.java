package app.mail.ui;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import remember.RememberContentHolder;

/**
 * Composed modifier that makes its receiver clickable. A click reports false to onResult through
 * DismissCallback.
 */
public final class ClickableModifierFactory implements Function3 {
    public final Function1 onResult;

    public ClickableModifierFactory(Function1 onResult) {
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        W.n_2 composer = (W.n_2) obj2;
        ComposeHelpersKt.applyModifierTag((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object remembered = composer.v();
        // A new interaction source is created only when the slot holds the marker. Otherwise the
        // earlier one is reused.
        if (remembered == W.n_2.a_2.a) {
            remembered = RememberContentHolder.a(composer);
        }
        C.k_2 interactionSource = (C.k_2) remembered;
        composer.D();
        Modifier clickable = androidx.compose.foundation.b_2.b(modifier, interactionSource, null, false, null, new DismissCallback(this.onResult), 28);
        composer.D();
        return clickable;
    }
}
