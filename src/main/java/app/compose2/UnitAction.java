/*
 * A Function0 that does nothing and returns Unit; ModifierFactory uses it as its click handler.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0 {

    public UnitAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
