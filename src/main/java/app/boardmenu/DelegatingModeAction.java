/*
 * Runs the wrapped action once and returns Unit, dropping the action's own result.
 */
package app.boardmenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingModeAction implements Function0 {
    public final int variant;
    public final Function0 action;

    public DelegatingModeAction(int i, Function0 function0) {
        this.variant = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same thing, so variant has no effect on behavior, whether it is 0
        // or any other value.
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
