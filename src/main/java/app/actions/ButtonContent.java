/*
 * Holds a modifier, a click action and an enabled flag so that a composer can later render
 * SelectableItem with them through this two-argument function.
 */
package app.actions;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

public final class ButtonContent implements Function2 {
    public ButtonContent(int flags, Modifier modifier, Function0 action, boolean enabled) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.action = action;
    }

    public final boolean enabled;
    public final Modifier modifier;
    public final Function0  action;

    @Override
    public Object invoke(Object o, Object o2) {
        // Only the Composer argument is read; the change flags handed to showSelectableItem are
        // derived from the fixed value 0x01 on every call.
        Composer composer = (Composer)o;

        int i = ChangedFlagsUtil.updateChangedFlags(0x01);
        SelectableItem.showSelectableItem(i, composer, modifier, action, enabled);
        return Unit.INSTANCE;
    }
}
