package checkout;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;
import interaction.RememberContentHolder;

public final class DismissableModifierFactory implements Pf.n_2 {
    public final n0.l_2 manager;
    public final W.w0_2 clickedState;

    public DismissableModifierFactory(n0.l_2 manager, W.w0_2 clickedState) {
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
        // The interaction source is remembered across calls; it is rebuilt only when composer.v()
        // returns the W.n_2.a_2.a marker.
        if (remembered == W.n_2.a_2.a) {
            remembered = RememberContentHolder.rememberInteractionSource(composer);
        }
        C.k_2 interactionSource = (C.k_2) remembered;
        composer.D();
        // Each application builds a new DismissPopupAction over the same manager and clickedState.
        Modifier clickableModifier = androidx.compose.foundation.b_2.b(modifier, interactionSource, null, false, null, new DismissPopupAction(this.manager, this.clickedState), 28);
        composer.D();
        return clickableModifier;
    }
}
