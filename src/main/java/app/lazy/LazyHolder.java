/*
 * Holds one shared kotlin.Lazy whose ValueFactory runs on the first getValue call, not when the
 * class loads.
 */
package app.lazy;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyHolder {
    @NotNull
    public static final Lazy lazyValue;

    static {
        lazyValue = LazyKt.lazy(new ValueFactory());
    }
}
