/*
 * Delegates invoke to the captured callback and returns Unit.INSTANCE, so any exception from the
 * callback passes straight through.
 */
package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunDismissThenUnit implements Function0 {
    public final Function0 callback;
    public RunDismissThenUnit(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
