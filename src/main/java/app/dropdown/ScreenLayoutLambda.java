/*
 * Repeats one ToolbarActions.BackAndMoreBar call. invoke takes a Composer, ignores its second
 * argument and calls BackAndMoreBar with the stored modifier, flags and two callbacks, plus the
 * changed mask derived from changedBits.
 */
package app.dropdown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import recompose.ChangedFlagsUtil;

public final class ScreenLayoutLambda implements Function2 {
    public final Modifier modifier;
    public final int flags;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final int changedBits;

    public ScreenLayoutLambda(Modifier mod, int flags, Function0 primary, Function0 secondary, int changed) {
        this.modifier = mod;
        this.flags = flags;
        this.onPrimary = primary;
        this.onSecondary = secondary;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        // Bit 0 is always set on the mask given to ChangedFlagsUtil.updateChangedFlags. For example, 6 becomes 7, and odd
        // masks stay unchanged.
        int key = ChangedFlagsUtil.updateChangedFlags(changedBits | 1);
        // The defaults mask is always 0 here, whereas ScreenContentLambda passes its stored one.
        ToolbarActions.BackAndMoreBar(this.modifier, this.flags, this.onPrimary, this.onSecondary, composer, key, 0);
        return Unit.INSTANCE;
    }
}
