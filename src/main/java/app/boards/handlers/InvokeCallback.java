/*
 * Wraps a Kotlin no-argument function: invoke runs it, discards whatever it returned, and always
 * returns Unit.
 */
package app.boards.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallback implements Function0 {
    public final Function0 callback;

    public InvokeCallback(final Function0 callback) {
        this.callback = callback;
    }

    public Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
