/*
 * Wraps another no-argument callback: invoke runs it, discards its return value and returns Unit
 * instead.
 */
package pagetemplates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final Function0 $action;

    public InvokeAction(Function0 action) {
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
