/*
 * Stores the arguments of one OverflowMenu.showMenu call and replays them when invoked with a
 * Composer as the first argument; the second argument is ignored and Unit is returned.
 */
package app.boardmenu;

import java.util.List;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposeWrapper implements Function2 {
    public final int changed;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final List options;
    public final Modifier modifier;
    public final List items;

    /**
     * The two lists keep their order: the second constructor argument is passed to showMenu before
     * the third, so swapping items and options here swaps them in the menu call.
     */
    public ContentRecomposeWrapper(Modifier modifier, List items, List list, Function1 onSelect, Function0 onDismiss, int i) {
        this.modifier = modifier;
        this.items = items;
        this.options = list;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // restart the composable with the force bit set in its changed flags
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        OverflowMenu.showMenu(this.modifier, this.items, this.options, this.onSelect, this.onDismiss, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
