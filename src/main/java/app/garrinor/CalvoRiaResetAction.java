/*
 * Passes updateUiState a SelectionCloseClickContinuation built around the fragment's current view
 * model.
 */
package app.garrinor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CalvoRiaResetAction implements Function0 {
    public final FolderFragment fragment;

    public CalvoRiaResetAction(FolderFragment folderFragment) {
        this.fragment = folderFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CalvoRiaViewModel viewModel = this.fragment.getViewModel();
        // Throws NullPointerException if getViewModel returned null, before updateUiState is
        // called.
        viewModel.getClass();
        viewModel.updateUiState(new SelectionCloseClickContinuation(viewModel));
        return Unit.INSTANCE;
    }
}
