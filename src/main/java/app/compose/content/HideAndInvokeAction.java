/*
 * Packages two steps into one Function0: clearing a visibility flag and then running a
 * caller-supplied action.
 */
package app.compose.content;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * Hides state and invokes an action.
 */
public final class HideAndInvokeAction implements Function0<Unit> {
    public final Function0<Unit> action;
    public final MutableState visibleState;

    public HideAndInvokeAction(MutableState visibleState, Function0<Unit> action) {
        this.action = action;
        this.visibleState = visibleState;
    }

    public Unit invoke() {
        // The flag is cleared before the action runs, so the action already sees the hidden state,
        // and if the action throws the flag stays false.
        visibleState.setValue(Boolean.FALSE);
        action.invoke();
        return Unit.INSTANCE;
    }
}
