/*
 * A no-argument function that does nothing and always returns Unit.INSTANCE.
 */
package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReturnUnitLambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
