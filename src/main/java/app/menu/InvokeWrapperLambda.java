/*
 * Runs the wrapped action and returns Unit, discarding the action's own result.
 */
package app.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeWrapperLambda implements Function0 {

    public final Function0 action;

    public InvokeWrapperLambda(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
