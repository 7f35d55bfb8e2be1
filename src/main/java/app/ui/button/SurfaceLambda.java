package app.ui.button;

import Hc.i_2;

import W.n_2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of one showStyledButton call so the call can be made again later with a
 * composer passed in.
 */
public final class SurfaceLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;

    public SurfaceLambda(int changed, Modifier modifier, String text, Function0 onClick, boolean enabled) {
        ButtonSize size = ButtonSize.Medium;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        ButtonSize size = ButtonSize.Medium;
        n_2 composer = (n_2)composerObj;
        ((Number)changedObj).intValue();
        String text = this.text;
        // The field values are read when invoke runs, and the flags value is always the fixed
        // i_2.b(385).
        StyledButtonKt.showStyledButton(i_2.b(385), composer, this.modifier, text, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
