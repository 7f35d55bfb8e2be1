/*
 * Returns its argument as an Integer unchanged; a null or non-Integer argument throws.
 */
package app.teltabex;

import kotlin.jvm.functions.Function1;

public final class IntegerIdentity implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Integer) value).intValue();
        return (Integer) value;
    }
}
