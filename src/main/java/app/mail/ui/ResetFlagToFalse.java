/*
 * Writes Boolean.FALSE into the held MutableState each time it runs and returns Unit; once the
 * value is FALSE, further calls change nothing.
 */
package app.mail.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ResetFlagToFalse implements Function0 {
    public final MutableState flagState;

    public ResetFlagToFalse(MutableState flagState) {
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        this.flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
