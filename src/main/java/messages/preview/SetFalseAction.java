package messages.preview;

import W.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Callbacks that set the state to false. */
public final class SetFalseAction implements Function0 {
    public final int mode;
    public final w0_2 state;

    public SetFalseAction(w0_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Both branches set false, so the result is the same for every mode.
        switch (mode) {
            case 0:
                Boolean falseValue0 = Boolean.FALSE;
                state.setValue(falseValue0);
                break;
            default:
                Boolean falseValue1 = Boolean.FALSE;
                state.setValue(falseValue1);
                break;
        }
        return Unit.INSTANCE;
    }
}
