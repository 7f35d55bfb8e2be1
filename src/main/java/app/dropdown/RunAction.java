/*
 * Works like InvokeAction: invoke calls the held Function0, drops its result and returns Unit. A
 * null action fails with NullPointerException on the first invoke.
 */
package app.dropdown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunAction implements Function0<Unit> {
    public final Function0 $action;

    public RunAction(Function0 function0) {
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
