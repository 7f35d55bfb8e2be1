/*
 * Writes Boolean.FALSE into the captured state whatever the mode. Both switch branches do the same
 * thing, so mode 0 and every other mode behave alike.
 */
package messages.preview;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/** Callbacks that set the state to false. */
public final class SetFalseAction implements Function0 {
    public final int mode;
    public final MutableState state;

    public SetFalseAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // The previous value is never read, so a null or non-Boolean state is simply overwritten.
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
