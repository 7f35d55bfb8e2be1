/*
 * Adapts any Function0 so that invoking it runs the callback once, drops the callback's result and
 * yields Unit.INSTANCE.
 */
package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunCallbackThenUnit implements Function0 {
    public final Function0 callback;
    public RunCallbackThenUnit(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
