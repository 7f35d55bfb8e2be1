/*
 * Runs one of two actions, chosen by kind: reporting the share-limit popup for a FolderFragment,
 * or clearing a MutableState to null.
 */
package app.garrinor;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    // Selects which of the two actions this instance runs.
    public final int kind;
    public final Object target;

    public ViewModelAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Passes true here; kind 0 in DismissAndNavigateAction passes false to the same call.
            case 0:
                ((FolderFragment) this.target).getViewModel().trackShareLimitPopup(true);
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue(null);
                return Unit.INSTANCE;
        }
    }
}
