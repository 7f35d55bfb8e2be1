package app.plan.ui;

import W.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds no state, so the single shared instance can serve every caller.
 */
public final class SkippableContent implements Function2 {
    public static final SkippableContent instance = new SkippableContent();
    @Override
    public final Object invoke(Object p0, Object p1) {
        n_2 $composer = (n_2) p0;
        int $force = ((Number) p1).intValue();
        // Emits nothing; only skips the group when the composer allows it.
        if ((($force & 3) == 2) && $composer.i()) {
            $composer.C();
        }
        return Unit.a;
    }
}
