/*
 * Runs the stored no-argument callback and returns Unit in place of the callback's own result.
 */
package app.telrilix.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunAction2 implements Function0 {
    public final Function0 block;

    public RunAction2(Function0 block) {
        this.block = block;
    }

    @Override
    public final Object invoke() {
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
