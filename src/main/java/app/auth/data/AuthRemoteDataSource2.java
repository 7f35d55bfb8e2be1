/*
 * Declares one user-creation call taking two non-null strings and a continuation, returning an
 * untyped Object.
 */
package app.auth.data;

import continuation.ResumableContinuation;

import org.jetbrains.annotations.NotNull;

public interface AuthRemoteDataSource2 {
    Object createUser0E7RQCE(@NotNull String first, @NotNull String second, @NotNull ResumableContinuation continuation);
}
