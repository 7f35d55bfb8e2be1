/*
 * Single shared instance that serves as MapRegistry's String type marker.
 */
package app.strings;

import app.util.registry.MapRegistry;

import org.jetbrains.annotations.NotNull;

public final class StringSingleton implements MapRegistry.TypeMarker<String> {
    @NotNull
    public static final StringSingleton INSTANCE = new StringSingleton();
}
