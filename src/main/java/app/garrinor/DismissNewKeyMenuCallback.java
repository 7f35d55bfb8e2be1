/*
 * Closes the new-key menu: invoke hands NewKeyMenuDismissedContinuation to the host's view model,
 * and that continuation returns the UI state with showNewKeyMenu set to false.
 */
package app.garrinor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissNewKeyMenuCallback implements Function0 {
    public final FolderFragment host;

    public DismissNewKeyMenuCallback(FolderFragment host) {
        this.host = host;
    }

    @Override
    public Object invoke() {
        CalvoRiaViewModel viewModel = this.host.getViewModel();
        viewModel.getClass();
        viewModel.updateUiState(new NewKeyMenuDismissedContinuation(2, null));
        return Unit.INSTANCE;
    }
}
