/*
 * Recompose callback that calls ActionMenu again with the captured item list and its select,
 * delete, move and add handlers.
 */
package app.menu;

import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListLambda implements Function2 {
    /**
     * The list reference itself is kept, so a rerun shows whatever the list holds at that time.
     */
    public final List items;
    public final Function1 onSelect;
    public final Function1 onDelete;
    public final Function1 onMove;
    public final Function0 onAdd;

    public ItemListLambda(List items, Function1 onSelect, Function1 onDelete,
            Function1 onMove,
            Function0 onAdd,
            int changed) {
        this.items = items;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onMove = onMove;
        this.onAdd = onAdd;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // Uses updateChangedFlags(1), independent of both the received value and the constructor's
        // changed value.
        ActionMenuKt.ActionMenu(items, onSelect, onDelete, onMove, onAdd, composer2,
                ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
