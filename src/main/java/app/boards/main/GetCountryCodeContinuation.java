/*
 * Holds the resume state for MainViewModel.getAndCacheUserCountryCode. label records where the
 * call stopped, result holds the value it resumes with, and viewModel keeps a reference across the
 * suspension.
 */
package app.boards.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.main.MainViewModel", f = "MainViewModel.kt", l = {1086}, m = "getAndCacheUserCountryCode")
public final class GetCountryCodeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MainViewModel this$0;
    public MainViewModel viewModel;

    public GetCountryCodeContinuation(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so getAndCacheUserCountryCode reuses this continuation
        // instead of creating another.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAndCacheUserCountryCode(this);
    }
}
