/*
 * Carries the resume state of isActionPremium: the view model, a label and the latest result.
 * invokeSuspend stores the result, sets bit 31 of label and calls the static isActionPremium with
 * the view model, null and itself.
 */
package app.garrinor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel", f = "CalvoRiaViewModel.kt", l = {1557}, m = "isActionPremium")
public final class ActionPremiumContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CalvoRiaViewModel viewModel;

    public ActionPremiumContinuation(CalvoRiaViewModel calvoRiaViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = calvoRiaViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The view model goes in as an explicit first argument because the method called here is
        // static.
        return CalvoRiaViewModel.isActionPremium(this.viewModel, null, this);
    }
}
