/*
 * Wraps a Function0 so that invoking it runs the wrapped action, drops that action's result and
 * always returns Unit.
 */
package app.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final Function0 action;

    public ActionInvoker(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
