/*
 * Holds the resume state of the static getSharesCountLeft, which is the view model, a label and
 * the last result. invokeSuspend stores the incoming result, sets the top bit of label and
 * re-enters getSharesCountLeft with the view model and itself.
 */
package app.garrinor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel", f = "CalvoRiaViewModel.kt", l = {1553}, m = "getSharesCountLeft")
public final class SharesCountLeftContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CalvoRiaViewModel viewModel;

    public SharesCountLeftContinuation(CalvoRiaViewModel calvoRiaViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = calvoRiaViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting bit 31 leaves the rest of label as it was, for example 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return CalvoRiaViewModel.getSharesCountLeft(this.viewModel, this);
    }
}
