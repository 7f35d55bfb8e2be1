/*
 * Holds the resume state of CalvoRiaViewModel.isActionAllowed, which is the view model, a label
 * and the last result. On resumption it re-enters that method, passing null as the first argument
 * and itself as the continuation.
 */
package app.garrinor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel", f = "CalvoRiaViewModel.kt", l = {1555}, m = "isActionAllowed")
public final class ActionAllowedContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CalvoRiaViewModel viewModel;

    public ActionAllowedContinuation(CalvoRiaViewModel calvoRiaViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = calvoRiaViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only bit 31, so a label of 1 becomes -2147483647 while
        // its low bits stay the same.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.isActionAllowed(null, this);
    }
}
