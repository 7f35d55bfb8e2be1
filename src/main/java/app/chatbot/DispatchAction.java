/*
 * A no-argument callback whose meaning depends on kind. Kinds 0 to 2 call the target as a
 * callback. Any other kind updates the UI state of a folder fragment's view model.
 */
package app.chatbot;

import app.garrinor.CalvoRiaViewModel;
import app.garrinor.FolderFragment;
import app.garrinor.ShareImagesDismissedContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object target;
    public DispatchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kinds 0 to 2 hold a callback; any other kind holds the folder fragment.
    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 all behave the same way. If the target is not a Function0 in those
        // cases, the cast throws ClassCastException.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    CalvoRiaViewModel viewModel = ((FolderFragment) this.target).getViewModel();
                    viewModel.getClass();
                    // The continuation is built from the same view model that receives it.
                    viewModel.updateUiState(new ShareImagesDismissedContinuation(viewModel));
                    return Unit.INSTANCE;
                }
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            }
            ((Function0) this.target).invoke();
            return Unit.INSTANCE;
        }
        ((Function0) this.target).invoke();
        return Unit.INSTANCE;
    }
}
