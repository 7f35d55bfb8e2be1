package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Function0 that does nothing and returns Unit, for places that require a callback.
 */
public final class NoOpAction implements Function0 {

    public NoOpAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
