/*
 * A callback that first sets a boolean state to false and then runs a wrapped action.
 */
package app.compose2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetThenRunAction implements Function0 {
    public final MutableState state;
    public final Function0 action;

    public ResetThenRunAction(MutableState state, Function0 action) {
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The state is cleared before action runs, so the action already sees false.
        this.state.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
