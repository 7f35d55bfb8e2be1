/*
 * Continuation that carries the suspended state of PagesViewModel.createPage and resumes it when
 * the awaited result arrives.
 */
package app.pages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.pages.PagesViewModel", f = "PagesViewModel.kt", l = {568, 570}, m = "createPage")
public final class CreatePageContinuation extends ContinuationImpl {
    public int label;
    public PagesViewModel p$0;
    public Object result;
    public final PagesViewModel this$0;

    public CreatePageContinuation(PagesViewModel pagesViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = pagesViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit of label and re-enters createPage with this object; with all other
        // arguments null, the resumed call draws its state from here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createPage(null, null, null, null, this);
    }
}
