/*
 * Takes a Boolean and discards it. Unboxing still throws on null or on a non-Boolean argument.
 */
package messages.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** No-op consumer of a Boolean. */
public final class BooleanConsumer implements Function1 {
    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
