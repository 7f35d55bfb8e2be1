/*
 * Wraps a no-argument callback as a Function1 whose Boolean argument is unboxed and then
 * discarded.
 */
package app.telrilix.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanConsumerAdapter implements Function1 {
    public final Function0 callback;

    public BooleanConsumerAdapter(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        // A null argument fails unboxing, so this never runs.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
