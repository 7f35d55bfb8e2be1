/*
 * Coroutine state object for a suspending call in the monetization repository: it keeps the value
 * the coroutine resumes with and its state label, and on resumption calls back into the repository
 * with itself.
 */
package app.monetization2;

import co.selnenia.blisskeyboard.subscription.monetization.monetization.MonetizationRepositoryImpl;
import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * The annotation carries the source class, file, line and method names used for coroutine
 * debugging and stack traces.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.subscription.monetization.monetization.MonetizationRepositoryImpl", f = "MonetizationRepositoryImpl.kt", l = 85, m = "loadMonetizationData")
public final class LoadMonetizationDataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MonetizationRepositoryImpl repository;

    public LoadMonetizationDataContinuation(MonetizationRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Passing this, not a new continuation, lets fetchAvailableSubscriptions read the stored
        // result and label; its return value goes straight back to the caller of invokeSuspend.
        return this.repository.fetchAvailableSubscriptions(null, this);
    }
}
