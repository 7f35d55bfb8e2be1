package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Flips the Boolean held in state. A null or non-Boolean value throws.
 */
public final class ToggleStateAction implements Function0 {
    public final W.w0_2 state;

    public ToggleStateAction(W.w0_2 mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        W.w0_2 mutableState = this.state;
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
