/*
 * Drops keyboard focus and then sets the held MutableState to true, in that order, each time it is
 * invoked.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

public final class EnableStateAction implements Function0 {
    public final FocusManager controller;
    public final MutableState state;

    public EnableStateAction(FocusManager ruleEditDialogState, MutableState mutableState) {
        this.controller = ruleEditDialogState;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // With false, the clear is not forced, so a component that has captured focus can keep it.
        this.controller.clearFocus(false);
        this.state.setValue(true);
        return Unit.INSTANCE;
    }
}
