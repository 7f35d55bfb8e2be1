/*
 * Holds the arguments of one CloseButtonRow.CloseButtons call and replays them when invoked: the
 * first argument is cast to the Composer, the second is ignored, and Unit is returned.
 */
package app.boardmenu;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableRecomposeWrapper implements Function2 {
    public final int changed;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;

    public ClickableRecomposeWrapper(Modifier modifier, Function0 function0, Function0 function02, int i) {
        this.modifier = modifier;
        this.onClick = function0;
        this.onLongClick = function02;
        // The flags are kept as given, and invoke ORs bit 1 only into a local value, so with
        // changed 4 every replay passes 5 to updateChangedFlags.
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // restart the composable with the force bit set in its changed flags
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        Function0 function0 = this.onClick;
        CloseButtonRow.CloseButtons(this.modifier, function0, this.onLongClick, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
