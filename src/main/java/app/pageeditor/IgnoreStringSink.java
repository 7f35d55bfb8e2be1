/*
 * Accepts one String, ignores it and returns Unit; other argument types fail the cast.
 */
package app.pageeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreStringSink implements Function1 {
    @Override
    public final Object invoke(Object o) {
        String ignored = (String) o;
        return Unit.INSTANCE;
    }
}
