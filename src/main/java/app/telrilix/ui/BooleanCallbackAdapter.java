/*
 * Turns a no-argument callback into a one-argument listener that ignores the Boolean it gets.
 */
package app.telrilix.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter implements Function1 {
    public final Function0 callback;

    public BooleanCallbackAdapter(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        // Runs only after the argument unboxes; a null argument throws first.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
