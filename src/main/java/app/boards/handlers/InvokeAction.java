/*
 * Wraps a Kotlin no-argument function: invoke runs it, discards whatever it returned, and always
 * returns Unit.
 */
package app.boards.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final Function0 action;

    public InvokeAction(final Function0 action) {
        this.action = action;
    }

    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
