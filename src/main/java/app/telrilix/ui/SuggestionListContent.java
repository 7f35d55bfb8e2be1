/*
 * Defers drawing TelriLixComposables.TelriLixList with a list, a selectable flag and a
 * two-argument selection callback, keeping caller flags for the change value.
 */
package app.telrilix.ui;

import java.util.List;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class SuggestionListContent implements Function2 {
    public final List items;
    public final boolean selectable;
    public final Function2 onSelect;
    public final int flags;

    public SuggestionListContent(List items, boolean selectable, Function2 onSelect, int flags) {
        this.items = items;
        this.selectable = selectable;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming change value is ignored after unboxing; the stored flags with bit 1 forced
        // are used instead, e.g. flags 2 gives updateChangedFlags(3).
        int changed = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
        TelriLixComposables.TelriLixList(this.items, this.selectable, this.onSelect, composer, changed);
        return Unit.INSTANCE;
    }
}
