/*
 * Continuation for MainViewModel.isNextStepsOnboardingVideoEnabled. When resumed, it stores the
 * resume value, flags itself as resuming, and calls that function again with itself so the
 * function can carry on.
 */
package app.boards.main;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.main.MainViewModel", f = "MainViewModel.kt", l = {1343}, m = "isNextStepsOnboardingVideoEnabled")
public final class IsNextStepsOnboardingVideoEnabledContinuation extends ContinuationImpl {
    // The value this continuation was resumed with. It is stored before re-entry so the function
    // can read it.
    public Object result;
    public final MainViewModel this$0;
    public int label;

    public IsNextStepsOnboardingVideoEnabledContinuation(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.isNextStepsOnboardingVideoEnabled(this.this$0, this);
    }
}
