package messages.preview;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/** Anonymous callback: dismisses via the fragment's router (mode 0) or clears a Boolean state. */
public final class ResetAction implements Function0 {
    public final int mode;
    public final Object target;

    /**
     * The parameter order is target before mode.
     */
    public ResetAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Mode 0 needs a MessagePreviewFragment target, and any other mode needs a MutableState. A
        // mismatch throws ClassCastException.
        switch (mode) {
            case 0:
                ((MessagePreviewFragment) target).getRouter().navigateBack(null);
                return Unit.INSTANCE;
            default:
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
