package ui.account;

import W.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the dialog state to false, which closes the dialog.
 */
public final class HideDialogAction implements Function0 {
    public final w0_2 state;

    public HideDialogAction(w0_2 mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.a;
    }
}
