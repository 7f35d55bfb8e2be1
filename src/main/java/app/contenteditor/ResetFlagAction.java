package app.contenteditor;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The target's type depends on kind. Kind 0 needs a VideoPreviewFragment and any other kind a
 * MutableState; a mismatch throws ClassCastException.
 */
public final class ResetFlagAction implements Function0 {

    public final int kind;
    public final Object target;

    public ResetFlagAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 0 closes the owner's dialog with {@code true}; any other kind clears the given flag. */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return closeDialogConfirmed(target);
            default:
                return clearFlag(target);
        }
    }

    /**
     * Passes true, while CloseAndNavigateAction passes false.
     */
    private static Unit closeDialogConfirmed(Object owner) {
        ((VideoPreviewFragment) owner).getViewModel().hideShareLimitPopup(true);
        return Unit.INSTANCE;
    }

    private static Unit clearFlag(Object state) {
        ((MutableState) state).setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
