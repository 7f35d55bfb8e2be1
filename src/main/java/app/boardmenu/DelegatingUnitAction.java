/*
 * Adapts a Function0 into one that runs it once per invoke and returns Unit, discarding the
 * wrapped result.
 */
package app.boardmenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingUnitAction implements Function0 {
    public final Function0 action;

    public DelegatingUnitAction(Function0 function0) {
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
