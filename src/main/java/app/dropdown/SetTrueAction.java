package app.dropdown;

import W.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the state to true on every invoke. Repeated calls leave it true.
 */
public final class SetTrueAction implements Function0 {
    public final w0_2 state;

    public SetTrueAction(w0_2 mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
