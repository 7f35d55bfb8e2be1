/*
 * Wraps a Function0: invoking this calls the wrapped function, ignores its result and returns
 * Unit.
 */
package app.boards.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final Function0 $onDismiss;

    public InvokeAction(Function0 function0) {
        this.$onDismiss = function0;
    }

    @Override
    public final Object invoke() {
        this.$onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
