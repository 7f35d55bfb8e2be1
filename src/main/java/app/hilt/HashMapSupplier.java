/*
 * Supplies a new empty HashMap on each invoke, so no two callers share entries.
 */
package app.hilt;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class HashMapSupplier implements Function0<Map<String, Object>> {
    public HashMapSupplier() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Map<String, Object> invoke() {
        return new HashMap<>();
    }
}
