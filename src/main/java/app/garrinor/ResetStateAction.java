/*
 * Runs one of two actions, chosen by kind: tearing down the board for a FolderFragment, or
 * clearing a boolean MutableState.
 */
package app.garrinor;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    // Selects which of the two actions this instance runs.
    public final int kind;
    /**
     * A FolderFragment for kind 0 and a MutableState otherwise; the wrong type throws
     * ClassCastException in invoke.
     */
    public final Object target;

    public ResetStateAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FolderFragment fragment = (FolderFragment) this.target;
                CalvoRiaViewModel viewModel = fragment.getViewModel();
                viewModel.deleteBoard();
                viewModel.goBack();
                viewModel.showShareLimit();
                return Unit.INSTANCE;
            // Any kind other than 0, not just 1, takes this branch.
            default:
                ((MutableState) this.target).setValue(false);
                return Unit.INSTANCE;
        }
    }
}
