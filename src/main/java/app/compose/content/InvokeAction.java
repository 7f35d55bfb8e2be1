/*
 * Lets any Unit-returning action be stored as a Function0<Unit>, running it once per invoke and
 * discarding its own return value.
 */
package app.compose.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Invokes no-arg Unit action.
 */
public final class InvokeAction implements Function0<Unit> {
    public final Function0<Unit> action;

    public InvokeAction(Function0<Unit> action) {
        this.action = action;
    }

    public Unit invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
