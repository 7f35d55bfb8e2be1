/*
 * Wraps another Function0 so that calling it runs that callback, discards its result and returns
 * Unit.
 */
package app.pageeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelAction implements Function0 {
    public final Function0 action;

    public CancelAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
