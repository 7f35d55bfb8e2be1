/*
 * Calls the held callback on every invoke and returns Unit.INSTANCE; the callback's own return
 * value is never passed on.
 */
package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunListenerThenUnit implements Function0 {
    public final Function0 callback;
    public RunListenerThenUnit(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
