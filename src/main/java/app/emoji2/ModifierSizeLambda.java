/*
 * Draws one share option. Each invoke passes the captured modifier, two int values, the enabled
 * flag and onClick to ShareSheetKt.drawShareOption. The flags are built from the constructor's
 * changed value. ModifierSizeLambdaY makes the same call with the same fields.
 */
package app.emoji2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ModifierSizeLambda implements Function2 {
    public final Modifier modifier;
    /**
     * primaryValue and secondaryValue are both int, so swapping them here or in the call compiles
     * without error.
     */
    public final int primaryValue;
    public final int secondaryValue;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Sent on as changed | 1, so the lowest bit is set: 4 becomes 5, and 5 stays 5.
     */
    public final int changed;

    public ModifierSizeLambda(Modifier modifier, int primaryValue, int secondaryValue, boolean enabled, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer)composerObj;
        ((Number)changedObj).intValue();
        ShareSheetKt.drawShareOption(this.modifier, this.primaryValue, this.secondaryValue, this.enabled, this.onClick, composer, ChangedFlagsUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
