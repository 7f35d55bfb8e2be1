/*
 * Forwards each call to the stored action and returns Unit, so callers never see the action's own
 * result.
 */
package app.pageeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmAction implements Function0 {
    public final Function0 action;

    public ConfirmAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
