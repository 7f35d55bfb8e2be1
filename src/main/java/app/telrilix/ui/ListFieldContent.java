/*
 * Defers drawing TelrilixScreensKt.MemberList, holding the member list and selection callback
 * until invoked with a composer.
 */
package app.telrilix.ui;

import java.util.List;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ListFieldContent implements Function2 {
    public final List items;
    public final Function1 onSelect;

    public ListFieldContent(int i, List items, Function1 onSelect) {
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The change value is always updateChangedFlags(1); the caller's value only passes a null
        // check, which throws for null.
        int changed = ChangedFlagsUtil.updateChangedFlags(1);
        TelrilixScreensKt.MemberList(this.items, this.onSelect, composer, changed);
        return Unit.INSTANCE;
    }
}
