/*
 * Handles an Offset event by writing its packed value into the state's timestamp, then publishing
 * the same state instance to the sink.
 */
package app.reactions.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;
import app.compose.ComposeValues;

public final class ReactionSelectionHandler implements Function1 {
    public final ReactionPickerState stateRef;
    public final ReactionStateSink sink;

    public ReactionSelectionHandler(ReactionPickerState stateRef, ReactionStateSink sink) {
        this.stateRef = stateRef;
        this.sink = sink;
    }

    @Override
    public final Object invoke(Object event) {
        Offset it = (Offset) event;
        stateRef.setTimestamp(ComposeValues.packedValue(it));
        // Because publishing comes after the write, the sink receives the state with the timestamp
        // already updated.
        sink.setState(stateRef);
        return Unit.INSTANCE;
    }
}
