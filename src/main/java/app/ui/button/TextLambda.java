package app.ui.button;

import Hc.i_2;

import W.n_2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of one showLabelButton call so the call can be made again with a later
 * composer.
 */
public final class TextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final Function0 onClick;

    public TextLambda(int changed, Modifier modifier, String text, Function0 onClick) {
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        n_2 composer = (n_2)composerObj;
        ((Number)changedObj).intValue();
        // The flags value is always i_2.b(49).
        LabelButtonKt.showLabelButton(i_2.b(49), composer, this.modifier, this.text, this.onClick);
        return Unit.INSTANCE;
    }
}
