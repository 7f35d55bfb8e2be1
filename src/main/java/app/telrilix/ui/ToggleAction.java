/*
 * Flips a shared Boolean state each time it runs.
 */
package app.telrilix.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ToggleAction implements Function0 {
    public final MutableState state;

    public ToggleAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        // A null or non-Boolean state value throws here; the read and the write are separate
        // steps, not one atomic update.
        Boolean bool = (Boolean) state.getValue();
        state.setValue(Boolean.valueOf(!bool.booleanValue()));
        return Unit.INSTANCE;
    }
}
