package app.ui.button;

import app.timing.ComposeHelpersKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

/**
 * Wraps onClick in a clickable modifier and keeps one interaction source across calls made with
 * the same composer.
 */
public final class ComposedModifierFactory implements Pf.n_2 {
    public final Function0 onClick;

    public ComposedModifierFactory(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object modifierObj, Object composerObj, Object changedObj) {
        Modifier modifier = (Modifier)modifierObj;
        W.n_2 composer = (W.n_2)composerObj;
        ComposeHelpersKt.applyModifierTag((Number)changedObj, modifier, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object remembered = composer.v();
        // A new interaction source is built only when the value read back is the W.n_2.a_2.a
        // marker. Otherwise the value that v() returned is used as it is.
        if(remembered == W.n_2.a_2.a) {
            remembered = y.x_2.a(composer);
        }
        C.k_2 interactionSource = (C.k_2)remembered;
        composer.D();
        Modifier clickableModifier = androidx.compose.foundation.b_2.b(modifier, interactionSource, null, false, null, new Ug.k_2(this.onClick, 1), 28);
        composer.D();
        return clickableModifier;
    }
}
