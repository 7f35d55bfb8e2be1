/*
 * Turns a callback into a Unit-returning Function0: each invoke calls the callback once, then
 * returns Unit.INSTANCE whatever it produced.
 */
package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunHandlerThenUnit implements Function0 {
    public final Function0 callback;
    public RunHandlerThenUnit(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
