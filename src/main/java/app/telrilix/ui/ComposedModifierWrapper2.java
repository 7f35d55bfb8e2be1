package app.telrilix.ui;

import C.k_2;
import androidx.compose.foundation.b_2;
import androidx.compose.ui.Modifier;
import app.timing.ComposeHelpersKt;
import rememberutil.RememberContentHolder;

import kotlin.jvm.functions.Function0;

public final class ComposedModifierWrapper2 implements Pf.n_2 {
    public final Function0 onClick;

    public ComposedModifierWrapper2(Function0 onClick) {
        this.onClick = onClick;
    }

    /**
     * modifierArg must be a Modifier and changedArg a Number, or the casts throw.
     */
    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier composed = (Modifier) modifierArg;
        W.n_2 composer = (W.n_2) composerArg;
        ComposeHelpersKt.applyModifierTag((Number) changedArg, composed, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object remembered = composer.v();
        // The holder is created only when composer.v() returns W.n_2.a_2.a; any other result is
        // reused as is.
        if (remembered == W.n_2.a_2.a) {
            remembered = RememberContentHolder.createAndRemember(composer);
        }
        composer.D();
        // A new RunAction4 wrapping the current onClick is allocated on every call.
        Modifier result = b_2.b(composed, (k_2) remembered, null, false, null, new RunAction4(this.onClick), 28);
        composer.D();
        return result;
    }
}
