/*
 * Holds the resume state of getContentCopyStatus: a label, the last result, and a savedViewModel
 * slot that nothing in this class sets. invokeSuspend stores the result, sets bit 31 of label and
 * re-enters getContentCopyStatus on the view model with itself.
 */
package app.garrinor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel", f = "CalvoRiaViewModel.kt", l = {2015}, m = "getContentCopyStatus")
public final class ContentCopyStatusContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public CalvoRiaViewModel savedViewModel;
    public final CalvoRiaViewModel viewModel;

    public ContentCopyStatusContinuation(CalvoRiaViewModel calvoRiaViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = calvoRiaViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The OR keeps the low bits of label, so label 1 reads back as -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.getContentCopyStatus(this);
    }
}
