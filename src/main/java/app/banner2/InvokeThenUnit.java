/*
 * Runs the raw wrapped Function0 and discards its result, so any function can serve where a Unit
 * action is expected.
 */
package app.banner2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeThenUnit implements Function0<Unit> {
    public final Function0 action;

    public InvokeThenUnit(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Unit invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
