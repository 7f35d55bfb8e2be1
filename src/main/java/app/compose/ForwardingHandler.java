/*
 * ComposedModifierFactory uses this as its click handler; invoke runs the wrapped onClick and
 * returns Unit, ignoring its result.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingHandler implements Function0 {
    public final Function0 action;

    public ForwardingHandler(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
