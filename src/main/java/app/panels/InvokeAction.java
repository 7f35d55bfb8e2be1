package app.panels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps another action with no arguments.
 */
public final class InvokeAction implements Function0 {
    public final Function0 action;

    public InvokeAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The wrapped action's result is discarded, and Unit is returned instead.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
