/*
 * Sets a shared Boolean state to false when run, regardless of its current value.
 */
package app.telrilix.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ResetAction implements Function0 {
    public final MutableState state;

    public ResetAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Writes unconditionally, with no read of the current value first.
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
