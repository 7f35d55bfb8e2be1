package messages.preview;

import W.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Clears the state (mode 0) or toggles its Boolean value (other modes). */
public final class StateUpdateAction implements Function0 {
    public final int mode;
    public final w0_2 state;

    /**
     * The parameter order is state before mode.
     */
    public StateUpdateAction(w0_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                state.setValue(null);
                break;
            default:
                // Toggling requires a non-null Boolean. After mode 0 sets null, a toggle on the
                // same state throws.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
