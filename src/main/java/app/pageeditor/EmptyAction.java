/*
 * A no-op callback that does nothing and always returns Unit.
 */
package app.pageeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
