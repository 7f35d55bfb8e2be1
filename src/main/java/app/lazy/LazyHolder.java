package app.lazy;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import app.lazyvalues.LazyFactory;

public final class LazyHolder {
    @NotNull
    public static final Lazy lazyValue;

    static {
        // Wrapped once at class load; when ValueFactory runs is decided by the Lazy.
        lazyValue = LazyFactory.create(new ValueFactory());
    }
}
