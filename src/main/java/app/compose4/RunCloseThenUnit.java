/*
 * Runs the wrapped callback and returns Unit.INSTANCE in place of its result; a null callback
 * throws NullPointerException.
 */
package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunCloseThenUnit implements Function0 {
    public final Function0 callback;
    public RunCloseThenUnit(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
