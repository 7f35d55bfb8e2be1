/*
 * SyncBoardContinuation whose invoke never returns normally: it throws its HashMapFactory argument
 * and rethrows it unchecked through sneakyThrow.
 */
package app.util.sneaky;

import sync.HashMapFactory;
import sync.SyncBoardContinuation;

import org.jetbrains.annotations.NotNull;

public final class ThrowingFunction<T> implements SyncBoardContinuation<T> {
    @Override // sync.SyncBoardContinuation
    public final Object invoke(@NotNull HashMapFactory hashMapFactory) {
        try {
            // A null argument makes this throw a NullPointerException, which is then rethrown the
            // same way.
            throw hashMapFactory;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the given throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no runtime type check happens.
        throw (T) thrown;
    }
}
