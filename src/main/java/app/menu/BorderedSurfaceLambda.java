/*
 * Recompose callback that calls ActionButton again with the modifier, colors, label id and click
 * handler captured when it was built.
 */
package app.menu;

import androidx.compose.ui.Modifier;

import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BorderedSurfaceLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Colors are held as packed long values, the form Compose uses for Color.
     */
    public final long backgroundColor;
    public final long contentColor;
    /**
     * Forwarded to ActionButton as is.
     */
    public final int labelId;
    public final Function0 onClick;

    public BorderedSurfaceLambda(Modifier modifier,
            long backgroundColor, long contentColor,
            int labelId, Function0 onClick,
            int changed) {
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.labelId = labelId;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // Every call passes updateChangedFlags(1), whatever value arrives as the changed argument.
        ActionButtonKt.ActionButton(modifier, backgroundColor, contentColor,
                labelId, onClick, composer2, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
