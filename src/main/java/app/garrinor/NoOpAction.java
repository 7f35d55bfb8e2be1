/*
 * A Function0 whose invoke does nothing and returns Unit.INSTANCE, for callers that need an
 * action.
 */
package app.garrinor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public NoOpAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
