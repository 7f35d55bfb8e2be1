/*
 * Sets a boolean MutableState to false when invoked, so hiding a flag-driven sheet can be handed
 * around as a Function0 callback.
 */
package app.compose.content;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * Hides a boolean-state sheet.
 */
public final class HideAction implements Function0<Unit> {
    public final MutableState visibilityState;

    public HideAction(MutableState visibilityState) {
        this.visibilityState = visibilityState;
    }

    public Unit invoke() {
        // Writing the snapshot state schedules recomposition of anything reading this flag.
        visibilityState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
