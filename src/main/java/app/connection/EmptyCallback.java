/*
 * A callback that does nothing and returns Unit, for places that need a Function0.
 */
package app.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyCallback implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
