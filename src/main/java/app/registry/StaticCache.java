/*
 * Holds DEFAULT_VALUE, which the static initializer sets to 0.
 */
package app.registry;

import java.util.concurrent.ConcurrentHashMap;

public final class StaticCache {

    static {
        DEFAULT_VALUE = 0;
        new ConcurrentHashMap<>();
    }

    public static final int DEFAULT_VALUE;
}
