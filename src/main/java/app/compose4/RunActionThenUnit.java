/*
 * Wraps a no-argument callback as a Function0 that runs it, ignores its return value and returns
 * Unit.INSTANCE.
 */
package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunActionThenUnit implements Function0 {
    public final Function0 callback;
    public RunActionThenUnit(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
