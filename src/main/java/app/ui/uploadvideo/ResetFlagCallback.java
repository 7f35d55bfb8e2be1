/*
 * Sets the captured Boolean state to false each time it is invoked.
 */
package app.ui.uploadvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ResetFlagCallback implements Function0 {
    public final MutableState state;

    public ResetFlagCallback(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Writing false when the state is already false leaves its value unchanged.
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
