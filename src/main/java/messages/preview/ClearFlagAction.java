package messages.preview;

import W.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Trivial callback: sets the flag state to false. */
public final class ClearFlagAction implements Function0 {
    public final w0_2 flag;

    public ClearFlagAction(w0_2 flag) {
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        Boolean falseValue = Boolean.FALSE;
        // Sets false unconditionally, so repeated calls change nothing further.
        this.flag.setValue(falseValue);
        return Unit.INSTANCE;
    }
}
