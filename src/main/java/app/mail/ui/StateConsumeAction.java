/*
 * Takes the pending BottomSheetMenuItem from the MutableState, passes it to the callback when it
 * is non-null, and clears the state to null on every call.
 */
package app.mail.ui;


import app.bottomsheet.BottomSheetMenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class StateConsumeAction implements Function0 {
    public final MutableState pendingState;
    public final Function1 callback;

    public StateConsumeAction(MutableState pendingState, Function1 callback) {
        this.pendingState = pendingState;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.pendingState;
        BottomSheetMenuItem item = (BottomSheetMenuItem) state.getValue();
        if (item != null) {
            this.callback.invoke(item);
        }
        // The state is cleared after the callback, so the callback still sees the item, and a
        // second invoke with no new value does nothing.
        state.setValue(null);
        return Unit.INSTANCE;
    }
}
