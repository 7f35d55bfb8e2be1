/*
 * Slider callback that stores the received Float in the view model's fontScale. A null value
 * throws at getClass before anything is stored.
 */
package app.boards.destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetSliderValueAction implements Function1 {
    public final BoardDestinationFragment owner;

    public SetSliderValueAction(BoardDestinationFragment owner) {
        this.owner = owner;
    }

    @Override
    final public Object invoke(Object p0) {
        Float it = (Float) p0;
        it.getClass();

        owner.getViewModel().fontScale.setValue(it);

        return Unit.INSTANCE;
    }
}
