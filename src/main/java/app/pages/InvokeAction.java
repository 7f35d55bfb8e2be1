/*
 * Wraps another no-argument callback, runs it on invoke and returns Unit, dropping the wrapped
 * callback's result.
 */
package app.pages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {

    public final Function0 action;

    public InvokeAction(Function0 action) {
        this.action = action;
    }

    @Override
        public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
