/*
 * Sets the held Boolean state to false when invoked and returns Unit; it has no other effect.
 */
package app.ui.uploadvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class DismissDialogCallback implements Function0 {
    public final MutableState state;

    public DismissDialogCallback(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
