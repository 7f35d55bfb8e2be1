package app.teltabex;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

public final class ComposedModifierFactory implements Pf.n_2 {
    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        W.n_2 composer = (W.n_2) composerArg;
        ComposeHelpersKt.applyModifierTag((Number) changedArg, modifier, "$this$composed", composer, 1578974820);
        // The J call and the two D calls stay paired, so removing one unbalances the calls made on
        // composer.
        composer.J(2104373238);
        // Reuse the remembered interaction source, creating one on first composition
        Object remembered = composer.v();
        if (remembered == W.n_2.a_2.a) {
            remembered = y.x_2.a(composer);
        }
        C.k_2 modifierState = (C.k_2) remembered;
        composer.D();
        // A new EmptyLambda is passed as the callback argument, so invoking that callback has no
        // effect.
        modifier = androidx.compose.foundation.b_2.b(modifier, modifierState, null, false, null, new EmptyLambda(), 28);
        composer.D();
        return modifier;
    }
}
