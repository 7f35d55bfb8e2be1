/*
 * Forwards each invoke to the wrapped Function0 and replaces its result with Unit.INSTANCE before
 * returning.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunActionWrapperC implements Function0 {
    public final Function0 action;

    public RunActionWrapperC(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
