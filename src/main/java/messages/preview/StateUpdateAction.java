/*
 * Updates one captured Compose state, and the mode chooses whether it is cleared or flipped.
 */
package messages.preview;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/** Clears the state (mode 0) or toggles its Boolean value (other modes). */
public final class StateUpdateAction implements Function0 {
    public final int mode;
    public final MutableState state;

    public StateUpdateAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                // Mode 0 stores null, not false, so later reads of this state get null.
                state.setValue(null);
                break;
            default:
                // Other modes invert the current value, for example true becomes false. A null
                // value, such as one left by mode 0, throws on unboxing.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
