package app.dropdown;

import W.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleThenInvokeP implements Function0 {
    public final Function0 callback;
    public final w0_2 visibleState;

    public ToggleThenInvokeP(w0_2 mutableState, Function0 function0) {
        this.callback = function0;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        w0_2 mutableState = this.visibleState;
        // The menu flag flips before the callback runs. Reordering would let the callback see the
        // old value.
        ToolbarActions.setMenuOpen(mutableState, !ToolbarActions.isMenuOpen(mutableState));
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
