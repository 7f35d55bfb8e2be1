/*
 * Wraps a Function0 and runs it on each invoke, always returning Unit whatever the wrapped action
 * returns.
 */
package app.mail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallback implements Function0 {
    public final Function0 action;

    public InvokeCallback(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
