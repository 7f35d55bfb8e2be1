package app.mail.ui;

import W.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Always writes FALSE, so repeated calls leave the same state.
 */
public final class ResetFlagToFalse implements Function0 {
    public final w0_2 flagState;

    public ResetFlagToFalse(w0_2 flagState) {
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        this.flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
