/*
 * Runs a wrapped Function0 and returns Unit instead of that function's own result, so it fits
 * where a Unit callback is needed.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunActionWrapper implements Function0 {

    public final Function0 action;

    public RunActionWrapper(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
