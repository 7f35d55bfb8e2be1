/*
 * A click handler object for a dropdown row that holds the callback, the row's item and the menu's
 * expanded state.
 */
package messages.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

/** A dropdown row's click: closes the menu, then hands the row's item to the callback. */
public final class ItemClickAction implements Function0<Unit> {
    public final Function1 onItemSelected;
    public final Object item;
    public final MutableState expandedState;

    public ItemClickAction(Function1 onItemSelected, Object item, MutableState expandedState) {
        this.onItemSelected = onItemSelected;
        this.item = item;
        this.expandedState = expandedState;
    }

    @Override
    public Unit invoke() {
        // The menu is closed first, so it is already hidden when the callback runs, and it stays
        // closed even if the callback throws.
        this.expandedState.setValue(Boolean.FALSE);
        this.onItemSelected.invoke(this.item);
        return Unit.INSTANCE;
    }
}
