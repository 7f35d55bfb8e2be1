/*
 * Continuation for isShareLimitReached: it keeps the resumed value in result, sets the sign bit of
 * label and calls isShareLimitReached again with itself as its only argument.
 */
package app.pages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.pages.PagesViewModel", f = "PagesViewModel.kt", l = 548, m = "isShareLimitReached")
public final class IsShareLimitReachedContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PagesViewModel this$0;

    public IsShareLimitReachedContinuation(PagesViewModel pagesViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = pagesViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever isShareLimitReached returns, a final value or a suspension marker, is passed up
        // unchanged.
        return this.this$0.isShareLimitReached(this);
    }
}
