/*
 * Adapts a Unit-returning no-argument action to a Function0 of Object, so it can be passed where
 * an untyped callback is expected.
 */
package app.compose.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Invokes the action and returns Unit.
 */
public final class DelegatingAction implements Function0<Object> {
    public final int kind;
    public final Function0<Unit> action;

    public DelegatingAction(int kind, Function0<Unit> action) {
        this.kind = kind;
        this.action = action;
    }

    public Object invoke() {
        // Kind has no effect on behaviour: every value, including negative ones, runs the action
        // exactly once and returns Unit.
        switch (kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
