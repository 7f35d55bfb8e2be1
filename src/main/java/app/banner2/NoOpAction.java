/*
 * A Function0 that does nothing and returns Unit.INSTANCE, for use where an action is required but
 * no effect is wanted.
 */
package app.banner2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
