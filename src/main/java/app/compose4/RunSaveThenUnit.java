/*
 * Wraps a callback so that invoking it runs the callback and returns Unit.INSTANCE instead of its
 * result.
 */
package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunSaveThenUnit implements Function0 {
    public final Function0 callback;
    public RunSaveThenUnit(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
