/*
 * Writes Boolean.FALSE into the captured Compose state on every call without reading it first.
 * Repeated calls give the same result, and any earlier value, including null, is overwritten.
 */
package messages.preview;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/** Trivial callback: sets the flag state to false. */
public final class ClearFlagAction implements Function0 {
    public final MutableState flag;

    public ClearFlagAction(MutableState flag) {
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        Boolean falseValue = Boolean.FALSE;
        this.flag.setValue(falseValue);
        return Unit.INSTANCE;
    }
}
