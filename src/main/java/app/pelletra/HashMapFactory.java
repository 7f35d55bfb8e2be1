/*
 * Supplies a fresh, empty HashMap on every invoke, so callers never share one instance.
 */
package app.pelletra;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class HashMapFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new HashMap();
    }
}
