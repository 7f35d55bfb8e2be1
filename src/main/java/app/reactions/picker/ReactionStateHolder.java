/*
 * Sink backed by a snapshot MutableState that starts as null and holds the latest state passed to
 * setState.
 */
package app.reactions.picker;

import androidx.compose.runtime.MutableState;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.SnapshotStateKt;

public final class ReactionStateHolder implements ReactionStateSink {
    @NotNull
    public final MutableState stateHolder;

    public ReactionStateHolder() {
        // Under structural equality, setting an equal state again, such as the same instance, is
        // not recorded as a change.
        this.stateHolder = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final void setState(ReactionPickerState state) {
        stateHolder.setValue(state);
    }
}
