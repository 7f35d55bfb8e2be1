package app.auth.ui;

import androidx.compose.ui.Modifier;

/**
 * Both kinds build the same clickable modifier with a click action that does nothing. They differ
 * only in the NoOpAction kind passed.
 */
public final class ModifierFactory implements Pf.n_2 {

    public final int kind;

    public ModifierFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object changed) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) receiver;
                W.n_2 composer = (W.n_2) composerObj;
                B3.e_2.a((Number) changed, modifier, "$this$composed", composer, 1578974820);
                composer.J(2104373238);
                Object rememberedValue = composer.v();
                // Uses the stored interaction source when the slot holds one, otherwise takes the
                // one returned by y.x_2.a.
                C.k_2 interactionSource = (C.k_2) (rememberedValue == W.n_2.a_2.a ? y.x_2.a(composer) : rememberedValue);
                composer.D();
                // Clickable with a no-op click handler.
                Modifier clickable = androidx.compose.foundation.b_2.b(modifier, interactionSource, null, false, null, new NoOpAction(0), 28);
                composer.D();
                return clickable;
            }
            default: {
                Modifier modifier = (Modifier) receiver;
                W.n_2 composer = (W.n_2) composerObj;
                B3.e_2.a((Number) changed, modifier, "$this$composed", composer, 1578974820);
                composer.J(2104373238);
                Object rememberedValue = composer.v();
                C.k_2 interactionSource = (C.k_2) (rememberedValue == W.n_2.a_2.a ? y.x_2.a(composer) : rememberedValue);
                composer.D();
                // Same construction as kind 0 apart from NoOpAction(1).
                Modifier clickable = androidx.compose.foundation.b_2.b(modifier, interactionSource, null, false, null, new NoOpAction(1), 28);
                composer.D();
                return clickable;
            }
        }
    }
}
