/*
 * Shared Function0 whose invoke only returns Unit.
 */
package app.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0<Unit> {
    public static final NoOpAction instance = new NoOpAction();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
