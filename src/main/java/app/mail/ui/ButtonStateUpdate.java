/*
 * Stores two booleans, a label and two callbacks so that each invoke can redraw the post-message
 * screen through MessageComposables.renderPostMessageScreen with the Composer it is given, then
 * return Unit.
 */
package app.mail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ButtonStateUpdate implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final String label;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public ButtonStateUpdate(boolean enabled, boolean selected, String label, Function0 onClick, Function0 onLongClick, int changed) {
        this.enabled = enabled;
        this.selected = selected;
        this.label = label;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The first argument must be a Composer and the second a non-null Integer, or the cast and
        // unboxing throw. The Integer's value is not used, and the flags come from the constant 1
        // instead.
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        int changedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        MessageComposables.renderPostMessageScreen(this.enabled, this.selected, this.label, this.onClick, this.onLongClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
