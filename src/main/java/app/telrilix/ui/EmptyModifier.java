package app.telrilix.ui;

import C.k_2;
import androidx.compose.foundation.b_2;
import androidx.compose.ui.Modifier;
import app.timing.ComposeHelpersKt;
import rememberutil.RememberContentHolder;

public final class EmptyModifier implements Pf.n_2 {
    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier composed = (Modifier) modifierArg;
        W.n_2 composer = (W.n_2) composerArg;
        ComposeHelpersKt.applyModifierTag((Number) changedArg, composed, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object remembered = composer.v();
        // The holder is created only when composer.v() returns W.n_2.a_2.a.
        if (remembered == W.n_2.a_2.a) {
            remembered = RememberContentHolder.createAndRemember(composer);
        }
        composer.D();
        Modifier result = b_2.b(composed, (k_2) remembered, null, false, null, new NoOpAction(), 28);
        composer.D();
        return result;
    }
}
