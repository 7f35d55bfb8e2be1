/*
 * Discards a String argument and returns Unit; any non-String input throws ClassCastException.
 */
package app.pageeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreString implements Function1 {
    @Override
    public final Object invoke(Object o) {
        String ignored = (String) o;
        return Unit.INSTANCE;
    }
}
