/*
 * Continuation for loadItems in PagesViewModel: it saves the resumed value, sets the sign bit of
 * label and calls the static loadItems with the captured view model, a null argument and itself,
 * while its view model and MutableState slots hold state across the suspension.
 */
package app.pages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.pages.PagesViewModel", f = "PagesViewModel.kt", l = 427, m = "setPageItems")
public final class SetPageItemsContinuation extends ContinuationImpl {
    public PagesViewModel L$0;
    public androidx.compose.runtime.MutableState L$1;
    public int label;
    public Object result;
    public final PagesViewModel this$0;

    public SetPageItemsContinuation(PagesViewModel pagesViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = pagesViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PagesViewModel.loadItems(this.this$0, null, this);
    }
}
