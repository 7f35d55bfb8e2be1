/*
 * Adapter that runs a wrapped callback and always reports Unit.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeWrapperAction implements Function0 {
    public InvokeWrapperAction(Function0 action) {
        this.action = action;
    }

    public final Function0 action;

    @Override
    public Object invoke() {
        // The wrapped callback's own return value is discarded.
        action.invoke();
        return Unit.INSTANCE;
    }
}
