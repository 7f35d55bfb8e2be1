/*
 * A zero-argument function that returns Unit.INSTANCE and does nothing else.
 */
package app.teltabex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
