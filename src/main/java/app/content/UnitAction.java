/*
 * Shared Function0 whose invoke does nothing but return Unit.
 */
package app.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0 {
    public static final UnitAction instance = new UnitAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
