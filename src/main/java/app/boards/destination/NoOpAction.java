/*
 * Callback with no effect. Invoking it only returns Unit.INSTANCE.
 */
package app.boards.destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    @Override
    final public Object invoke() {
        return Unit.INSTANCE;
    }
}
