package ui.account;

import W.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the dialog state to true; HideDialogAction sets the same kind of state back to false.
 */
public final class ShowDialogAction implements Function0 {
    public final w0_2 state;

    public ShowDialogAction(w0_2 mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return Unit.a;
    }
}
