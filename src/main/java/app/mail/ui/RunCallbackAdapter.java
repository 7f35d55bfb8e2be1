/*
 * Calls the held action and replaces its result with Unit.INSTANCE; it adds no state or checks of
 * its own.
 */
package app.mail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunCallbackAdapter implements Function0 {
    public final Function0 action;

    public RunCallbackAdapter(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
