/*
 * Returns selection.current().value() from the grid state, read anew on each invoke. The result
 * therefore reflects the grid at call time, not construction.
 */
package app.panels;

import app.reorder.ReorderableGridState;

import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
    public final ReorderableGridState model;

    public StateSupplier(ReorderableGridState model) {
        this.model = model;
    }

    @Override
    public final Object invoke() {
        return model.selection.current().value();
    }
}
