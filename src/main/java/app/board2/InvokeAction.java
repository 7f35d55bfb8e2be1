/*
 * Adapter that calls onAction and always returns Unit, dropping whatever onAction returned.
 */
package app.board2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final Function0 onAction;

    public InvokeAction(Function0 onAction) {
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        onAction.invoke();
        return Unit.INSTANCE;
    }
}
