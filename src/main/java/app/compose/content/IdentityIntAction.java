package app.compose.content;

import kotlin.jvm.functions.Function1;

/**
 * Identity function that returns the input integer.
 */
public final class IdentityIntAction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        // Throws ClassCastException for non-Integer input and NullPointerException for null.
        return ((Integer) value).intValue();
    }
}
