/*
 * Runs the wrapped callback when invoked and returns Unit, ignoring whatever that callback
 * produced.
 */
package app.pageeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SkipAction implements Function0 {
    public final Function0 action;

    public SkipAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
