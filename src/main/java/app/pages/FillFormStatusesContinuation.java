/*
 * Continuation for fillWithFormIntegrationStatuses: its public slots keep a view model, a
 * Function2, two collections, an iterator, a Form and a FolderItem across a suspension, so the
 * walk over the items can resume at the same iterator position.
 */
package app.pages;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import co.selnenia.blisskeyboard.data.models.content.Form;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.pages.PagesViewModel", f = "PagesViewModel.kt", l = 447, m = "fillWithFormIntegrationStatuses")
public final class FillFormStatusesContinuation extends ContinuationImpl {
    public PagesViewModel L$0;
    public Function2 L$1;
    public Collection L$2;
    public Iterator L$3;
    public Form L$4;
    public FolderItem L$5;
    public Collection L$6;
    public int label;
    public Object result;
    public final PagesViewModel this$0;

    public FillFormStatusesContinuation(PagesViewModel pagesViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = pagesViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering; with both other arguments null, the
        // resumed call has only the saved slots to work from.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fillWithFormIntegrationStatuses(null, null, this);
    }
}
