/*
 * No-op callback returning Unit, passed as the click action in ComposedModifier.
 */
package app.selbetro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0<Object> {
    public EmptyAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
