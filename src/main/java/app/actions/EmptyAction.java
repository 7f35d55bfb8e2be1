/*
 * Callback that does nothing and returns Unit on every invocation.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    public EmptyAction() {  }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
