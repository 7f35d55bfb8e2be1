/*
 * Sets the captured MutableState to Boolean.FALSE on each invoke and returns Unit; repeated calls
 * leave it FALSE, so running the action twice does no harm.
 */
package app.mail.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ClearStateAction implements Function0 {
    public final MutableState flagState;

    public ClearStateAction(MutableState flagState) {
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        this.flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
