package app.mail.ui;

import W.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Always writes FALSE, so calling it more than once changes nothing further.
 */
public final class ClearStateAction implements Function0 {
    public final w0_2 flagState;

    public ClearStateAction(w0_2 flagState) {
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        this.flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
