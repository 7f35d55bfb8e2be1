package app.coroutines;

import ih.H_2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import timber.log.Timber;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements H_2 {

    @Override
    public final void B(@NotNull Throwable error) {
        Timber.Forest.a("CoroutineExceptionHandler got " + error);
    }

    public CoroutineErrorHandler(CoroutineContext.Key<?> key) {
        super(key);
    }
}
