/*
 * Function0 that forwards invoke to its callback and then returns Unit.INSTANCE, hiding the
 * callback's return value.
 */
package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunSelectThenUnit implements Function0 {
    public final Function0 callback;
    public RunSelectThenUnit(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
