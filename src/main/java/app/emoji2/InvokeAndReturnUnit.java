/*
 * Adapts a Function0 so its result is dropped: invoke runs the wrapped action once and returns
 * Unit.
 */
package app.emoji2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAndReturnUnit implements Function0 {
    public final Function0 action;

    public InvokeAndReturnUnit(Function0 action) {
        this.action = action;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A null action throws NullPointerException only here.
        Function0 callback = this.action;
        callback.invoke();
        return Unit.INSTANCE;
    }
}
