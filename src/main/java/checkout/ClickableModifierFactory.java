package checkout;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;
import interaction.RememberContentHolder;

public final class ClickableModifierFactory implements Pf.n_2 {
    public final n0.l_2 manager;
    public final W.w0_2 clickedState;

    public ClickableModifierFactory(n0.l_2 manager, W.w0_2 clickedState) {
        this.manager = manager;
        this.clickedState = clickedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        W.n_2 composer = (W.n_2) obj2;
        ComposeHelpersKt.applyModifierTag((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object remembered = composer.v();
        // A new interaction source is made only when composer.v() returns W.n_2.a_2.a; otherwise
        // the remembered one is reused.
        if (remembered == W.n_2.a_2.a) {
            remembered = RememberContentHolder.rememberInteractionSource(composer);
        }
        C.k_2 interactionSource = (C.k_2) remembered;
        composer.D();
        // Each application builds a new DismissDialogAction over the same manager and
        // clickedState.
        Modifier clickableModifier = androidx.compose.foundation.b_2.b(modifier, interactionSource, null, false, null, new DismissDialogAction(this.manager, this.clickedState), 28);
        composer.D();
        return clickableModifier;
    }
}
