package app.telrilix.ui;

import W.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final w0_2 state;

    public ResetAction(w0_2 state) {
        this.state = state;
    }

    /**
     * Always writes false, even when the state already holds false.
     */
    @Override
    public final Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.a;
    }
}
