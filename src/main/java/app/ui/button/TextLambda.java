/*
 * Draws a label button. Each invoke hands the captured text, modifier and onClick to
 * LabelButtonKt.showLabelButton, together with the Composer it receives.
 */
package app.ui.button;



import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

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
        // A non-Composer first argument or a non-Number second argument throws ClassCastException
        // here.
        Composer composer = (Composer)composerObj;
        ((Number)changedObj).intValue();
        // The flags value is always ChangedFlagsUtil.updateChangedFlags(49).
        LabelButtonKt.showLabelButton(this.text, this.modifier, this.onClick, composer, ChangedFlagsUtil.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
