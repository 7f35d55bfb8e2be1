/*
 * Adapts any Function0 into one that runs it and always returns Unit, whatever the wrapped action
 * itself returned.
 */
package app.boards.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction2 implements Function0 {
    public final Function0 $action;

    public InvokeAction2(Function0 function0) {
        this.$action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
