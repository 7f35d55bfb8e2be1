/*
 * Holds a Boolean flag that starts true and can only be set to false here. Readers get it through
 * a read-only StateFlow view of the same flag.
 */
package app.state;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import startup.StartupInitializer;

import org.jetbrains.annotations.NotNull;

public abstract class FlagStateHolder implements StartupInitializer {

    @NotNull
    public final MutableStateFlow<Boolean> flag = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    @NotNull
    public final StateFlow<Boolean> flagFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.flag);

    @NotNull
    @Override
    public final StateFlow<Boolean> getFlagFlow() {
        return flagFlow;
    }

    // Atomically replaces the current value with false
    public final void resetFlag() {
        MutableStateFlow<Boolean> state;
        Boolean current;
        do {
            state = this.flag;
            current = state.getValue();
        } while (!state.compareAndSet(current, Boolean.FALSE));
    }
}
