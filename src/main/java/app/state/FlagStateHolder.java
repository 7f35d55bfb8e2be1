package app.state;

import flow.FormStateFlow;
import flow.StateFlowKt;
import flow.MutableStateFlow;
import flow.MutableStateFlowFactory;

import org.jetbrains.annotations.NotNull;

/**
 * The flag starts true. flagFlow is a read-only view of the same flow.
 */
public abstract class FlagStateHolder {

    @NotNull
    public final MutableStateFlow flag = MutableStateFlowFactory.create(Boolean.TRUE);

    @NotNull
    public final FormStateFlow flagFlow = StateFlowKt.asStateFlow(this.flag);

    // Atomically replaces the current value with false
    public final void resetFlag() {
        MutableStateFlow astate;
        Object current;
        // Retries when another writer changes the value between the read and compareAndSet. When
        // the loop exits, the flag is false.
        do {
            astate = this.flag;
            current = astate.getValue();
        } while (!astate.compareAndSet(current, Boolean.FALSE));
    }
}
