/*
 * Continuation that resumes PagesViewModel.fetchTemplateTheme: it saves the value it is resumed
 * with, sets the sign bit of label and calls the static method with the captured view model, a
 * null argument and itself.
 */
package app.pages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.pages.PagesViewModel", f = "PagesViewModel.kt", l = 1492, m = "loadTheme")
public final class LoadThemeContinuation extends ContinuationImpl {
    public int label;
    public PagesViewModel p$0;
    public Object result;
    public final PagesViewModel this$0;

    public LoadThemeContinuation(PagesViewModel pagesViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = pagesViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PagesViewModel.fetchTemplateTheme(this.this$0, null, this);
    }
}
