/*
 * Wraps a Function0 so that invoking the wrapper runs it and returns Unit, dropping the wrapped
 * result.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingAction implements Function0 {
    public final Function0 action;

    public ForwardingAction(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
