package app.compose.content;

import W.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hides a boolean-state sheet.
 */
public final class HideAction implements Function0<Unit> {
    public final w0_2 visibilityState;

    public HideAction(w0_2 visibilityState) {
        this.visibilityState = visibilityState;
    }

    /**
     * Only ever sets the state to false. Calling it when already hidden is harmless.
     */
    public Unit invoke() {
        visibilityState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
