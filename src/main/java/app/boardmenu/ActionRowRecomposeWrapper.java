/*
 * Holds the arguments of one SelectionToolbar.SelectionBar call so the composition can run it
 * again. The constructor stores each value once. invoke replays them with the Composer passed as
 * its first argument, ignores the second argument and returns Unit.
 */
package app.boardmenu;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowRecomposeWrapper implements Function2 {
    public final int changed;
    public final int index;
    public final Function0 onClick;
    public final Function0 onDrag;
    public final Function0 onLongClick;
    public final Modifier modifier;
    public final boolean enabled;

    /**
     * The argument order differs from the call in invoke: the fifth constructor argument becomes
     * onLongClick and the sixth becomes onDrag, while SelectionBar receives onClick, onLongClick
     * and onDrag in that order.
     */
    public ActionRowRecomposeWrapper(Modifier modifier, int i, boolean enabled, Function0 function0, Function0 function02, Function0 function03, int i2) {
        this.modifier = modifier;
        this.index = i;
        this.enabled = enabled;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onDrag = function03;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // restart the composable with the force bit set in its changed flags
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        int i = this.index;
        Function0 function0 = this.onClick;
        SelectionToolbar.SelectionBar(this.modifier, i, this.enabled, function0, this.onLongClick, this.onDrag, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
