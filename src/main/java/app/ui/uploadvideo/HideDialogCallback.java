/*
 * Sets the held Boolean state to false on each invoke and returns Unit.
 */
package app.ui.uploadvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class HideDialogCallback implements Function0 {
    /**
     * Captured at construction and never replaced, so every invoke writes to the same state.
     */
    public final MutableState state;

    public HideDialogCallback(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
