/*
 * Shared no-op callback; invoke only returns Unit.
 */
package app.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallback implements Function0<Unit> {
    public static final NoOpCallback instance = new NoOpCallback();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
