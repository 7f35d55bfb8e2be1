/*
 * Adapts a Function0 into a Function0<Unit>: it runs the wrapped action and returns Unit.INSTANCE
 * instead of the action's own result.
 */
package app.banner2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeRunnableAction implements Function0<Unit> {
    public final Function0<? extends Unit> action;

    public InvokeRunnableAction(Function0<? extends Unit> function0) {
        this.action = function0;
    }

    @Override
    public final Unit invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
