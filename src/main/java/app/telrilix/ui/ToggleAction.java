package app.telrilix.ui;

import W.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final w0_2 state;

    public ToggleAction(w0_2 state) {
        this.state = state;
    }

    /**
     * Flips the stored Boolean; a null value throws on unboxing instead of toggling.
     */
    @Override
    public final Object invoke() {
        w0_2 state = this.state;
        Boolean bool = (Boolean) state.getValue();
        state.setValue(Boolean.valueOf(!bool.booleanValue()));
        return Unit.a;
    }
}
