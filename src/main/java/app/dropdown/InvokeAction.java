/*
 * Forwards each invoke to the wrapped Function0, discards whatever that returns, and returns Unit,
 * so any Function0 fits a slot that needs a Unit callback.
 */
package app.dropdown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0<Unit> {
    public final Function0 $action;

    public InvokeAction(Function0 function0) {
        this.$action = function0;
    }

    public final void perform() {
        this.$action.invoke();
    }

    @Override
    public final Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
