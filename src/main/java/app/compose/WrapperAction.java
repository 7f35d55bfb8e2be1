/*
 * Runs the wrapped action and returns Unit; mode is stored but does not change what happens.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrapperAction implements Function0 {
    public final int mode;
    public final Function0 action;

    public WrapperAction(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches are the same, so mode 0, 1 or any other value runs the action exactly
        // once.
        switch(mode) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
