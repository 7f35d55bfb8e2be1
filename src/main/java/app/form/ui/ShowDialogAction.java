/*
 * Clears focus, sets visibilityState to true and then runs onComplete, always in that order,
 * returning Unit.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

public final class ShowDialogAction implements Function0<Unit> {
    public final FocusManager controller;
    public final MutableState visibilityState;
    public final Function0 onComplete;

    /**
     * Constructor order is state, callback, focus manager, which is not the field order; callers
     * must pass arguments in this order.
     */
    public ShowDialogAction(MutableState visibilityState, Function0 onComplete, FocusManager controller) {
        this.controller = controller;
        this.visibilityState = visibilityState;
        this.onComplete = onComplete;
    }

    @Override
    public final Unit invoke() {
        this.controller.clearFocus(false);
        this.visibilityState.setValue(true);
        // onComplete runs after the state change, so it already observes visibilityState as true.
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
