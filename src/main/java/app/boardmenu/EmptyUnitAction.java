/*
 * A Function0 that does nothing and returns Unit; EmptyClickableFactory uses it as its click
 * handler.
 */
package app.boardmenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
