package app.monetization2;

import org.jetbrains.annotations.NotNull;

@coroutines.DebugMetadata(c = "co.selnenia.blisskeyboard.subscription.monetization.monetization.MonetizationRepositoryImpl", f = "MonetizationRepositoryImpl.kt", l = 85, m = "loadMonetizationData")
public final class LoadMonetizationDataContinuation extends coroutines.ContinuationImpl {
    /**
     * Holds the value delivered by the most recent resume.
     */
    public Object result;
    public int label;
    public final SubscriptionRepository repository;

    public LoadMonetizationDataContinuation(SubscriptionRepository repository, coroutines.ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return SubscriptionRepository.fetchAvailableSubscriptions(this.repository, null, this);
    }
}
