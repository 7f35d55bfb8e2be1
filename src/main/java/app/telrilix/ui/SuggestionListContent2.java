/*
 * Holds a list, a selectable flag, a no-argument selection callback and caller flags, then draws
 * CoEditorsComposables.TelriLixList with them when given a composer.
 */
package app.telrilix.ui;

import java.util.List;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

/**
 * Same shape as SuggestionListContent, but onSelect is a Function0 and the call goes to
 * CoEditorsComposables.TelriLixList.
 */
public final class SuggestionListContent2 implements Function2 {
    public final List items;
    public final boolean selectable;
    public final Function0 onSelect;
    public final int flags;

    public SuggestionListContent2(List items, boolean selectable, Function0 onSelect, int flags) {
        this.items = items;
        this.selectable = selectable;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 is always set on the stored flags and the passed change value is dropped after
        // unboxing, so flags 0 and 1 both give updateChangedFlags(1), and 6 gives 7.
        int changed = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
        CoEditorsComposables.TelriLixList(this.items, this.selectable, this.onSelect, composer, changed);
        return Unit.INSTANCE;
    }
}
