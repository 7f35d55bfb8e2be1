/*
 * Callback that does nothing and returns Unit on every invocation.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction2 implements Function0 {
    public NoOpAction2() {  }

    @Override
    public Object invoke() {
        // NoOp
        return Unit.INSTANCE;
    }
}
