/*
 * Calling this runs the captured action exactly once per call and always returns Unit regardless
 * of that action's result.
 */
package app.pageeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final Function0 action;

    public DismissAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
