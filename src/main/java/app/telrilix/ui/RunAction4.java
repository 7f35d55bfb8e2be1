/*
 * Forwards a click to the stored callback and returns Unit; ComposedModifierWrapper2 passes it to
 * clickableWithSource.
 */
package app.telrilix.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunAction4 implements Function0 {
    public final Function0 block;

    public RunAction4(Function0 block) {
        this.block = block;
    }

    @Override
    public final Object invoke() {
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
