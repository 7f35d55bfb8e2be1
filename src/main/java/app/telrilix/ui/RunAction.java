/*
 * Wraps a callback so running it invokes the callback and returns Unit, discarding whatever the
 * callback returned.
 */
package app.telrilix.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunAction implements Function0 {
    public final Function0 block;

    public RunAction(Function0 block) {
        this.block = block;
    }

    @Override
    public final Object invoke() {
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
