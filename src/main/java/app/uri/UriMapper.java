/*
 * Contract for converting a value of type T into type V for an image request.
 */
package app.uri;

import org.jetbrains.annotations.NotNull;

public interface UriMapper<T, V> {
    V convert(@NotNull T data, @NotNull coil.request.Options request);
}
