/*
 * No-argument callback that does nothing and returns Unit, used where a click target needs some
 * action.
 */
package pagetemplates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    public EmptyAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
