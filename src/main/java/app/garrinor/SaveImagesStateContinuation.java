/*
 * Holds the resume state of the static getSaveImagesState: a label, the last result and a
 * savedViewModel slot that this class itself never assigns. On resumption it stores the result,
 * flags bit 31 of label and calls getSaveImagesState with the view model and itself.
 */
package app.garrinor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel", f = "CalvoRiaViewModel.kt", l = {1771}, m = "getSaveImagesState")
public final class SaveImagesStateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public CalvoRiaViewModel savedViewModel;
    public final CalvoRiaViewModel viewModel;

    public SaveImagesStateContinuation(CalvoRiaViewModel calvoRiaViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = calvoRiaViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Static call, so the view model captured at construction is passed explicitly.
        return CalvoRiaViewModel.getSaveImagesState(this.viewModel, this);
    }
}
