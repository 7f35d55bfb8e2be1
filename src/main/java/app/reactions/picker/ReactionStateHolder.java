package app.reactions.picker;

import W.E0_2;
import W.K1_2;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Publishes the latest picker state through stateHolder.
 */
public final class ReactionStateHolder implements ReactionStateSink {
    @NotNull
    public final E0_2 stateHolder;

    public ReactionStateHolder() {
        // The holder starts out holding null, and readers see null until the first setState call.
        this.stateHolder = SnapshotStateKt.e(null, K1_2.a);
    }

    @Override
    public final void setState(ReactionPickerState state) {
        stateHolder.setValue(state);
    }
}
