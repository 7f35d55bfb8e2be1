/*
 * Continuation that stores the resumed value and re-enters PagesViewModel.runAction with itself,
 * with the sign bit of label set and the first argument null, so the resumed call works from this
 * object's state.
 */
package app.pages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.pages.PagesViewModel", f = "PagesViewModel.kt", l = 486, m = "isActionAllowed")
public final class IsActionAllowedContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PagesViewModel this$0;

    public IsActionAllowedContinuation(PagesViewModel pagesViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = pagesViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runAction(null, this);
    }
}
