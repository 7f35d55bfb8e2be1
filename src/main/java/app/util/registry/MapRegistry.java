/*
 * Holds an insertion-ordered map of entries; DefaultRegistry offers one shared instance, and
 * TypeMarker is an empty generic marker.
 */
package app.util.registry;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public abstract class MapRegistry {

    @NotNull
    public final LinkedHashMap entries = new LinkedHashMap();

    /**
     * Shared default registry.
     */
    public static final class DefaultRegistry extends MapRegistry {

        /**
         * Created eagerly when the class loads; each instance has its own entries map.
         */
        @NotNull
        public static final DefaultRegistry INSTANCE = new DefaultRegistry();
    }

    /**
     * Marker interface for typed registry entries.
     */
    public interface TypeMarker<T> {
    }
}
