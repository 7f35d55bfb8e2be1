package app.mail.ui;

import W.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the flag to TRUE before running the action, so the action sees TRUE.
 */
public final class SetTrueThenInvoke implements Function0 {
    public final Function0 action;
    public final w0_2 flagState;

    public SetTrueThenInvoke(w0_2 flagState, Function0 action) {
        this.action = action;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        this.flagState.setValue(Boolean.TRUE);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
