/*
 * Draws a styled button from captured state. Each invoke passes the text, modifier, onClick and
 * enabled flag stored at construction to StyledButtonKt.showStyledButton.
 */
package app.ui.button;



import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class SurfaceLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;

    public SurfaceLambda(int changed, Modifier modifier, String text, Function0 onClick, boolean enabled) {
        ButtonStyle size = ButtonStyle.Medium;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // The style here is fixed to Medium; no field or constructor argument can change it.
        ButtonStyle size = ButtonStyle.Medium;
        Composer composer = (Composer)composerObj;
        ((Number)changedObj).intValue();
        // The constructor takes the modifier before the text, but showStyledButton receives the
        // text first, then the modifier, onClick and enabled.
        String text = this.text;
        // The field values are read when invoke runs, and the flags value is always the fixed
        // ChangedFlagsUtil.updateChangedFlags(385).
        StyledButtonKt.showStyledButton(text, this.modifier, this.onClick, this.enabled, size, composer, ChangedFlagsUtil.updateChangedFlags(385), 0);
        return Unit.INSTANCE;
    }
}
