/*
 * Provides a coroutine context element that receives uncaught coroutine exceptions and logs them
 * through Timber at error level instead of letting them propagate.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import timber.log.Timber;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    @Override
    public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable error) {
        // Only the throwable's string form goes into the message; the stack trace is not passed to
        // Timber.
        Timber.Forest.e("CoroutineExceptionHandler got " + error);
    }

    public CoroutineErrorHandler(CoroutineContext.Key<?> key) {
        super(key);
    }
}
