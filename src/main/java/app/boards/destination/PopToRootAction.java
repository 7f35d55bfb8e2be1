/*
 * Invoking calls onValueChanged(null) on the owner's router, which must implement IntegerListener
 * or the cast throws ClassCastException.
 */
package app.boards.destination;

import app.boards.ui2.IntegerListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopToRootAction implements Function0 {
    public final BoardDestinationFragment owner;

    public PopToRootAction(BoardDestinationFragment owner) {
        this.owner = owner;
    }

    @Override
    final public Object invoke() {
        ((IntegerListener) owner.getRouter()).onValueChanged(null);
        return Unit.INSTANCE;
    }
}
