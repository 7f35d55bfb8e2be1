/*
 * Moves one item in the view model's items state from one index to another and publishes the
 * result as a new list.
 */
package app.menu;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.MutableState;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.pages.PagesViewModel;

public final class MoveItemLambda implements Function2 {

    public final PagesViewModel viewModel;

    public MoveItemLambda(PagesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object from, Object to) {
        final int fromInt = ((Integer) from).intValue();
        final int toInt = ((Integer) to).intValue();
        MutableState itemsState = viewModel.items;
        // Works on a copy, so the list currently held by the state is not mutated.
        java.util.List items = CollectionsKt.toMutableList((Collection) itemsState.getValue());
        // The target index applies to the list after removal: [a, b, c] moving 0 to 2 gives [b, c,
        // a]. An index out of range throws IndexOutOfBoundsException before the state is set.
        Object moved = items.remove(fromInt);
        items.add(toInt, moved);
        itemsState.setValue(items);
        return Unit.INSTANCE;
    }
}
