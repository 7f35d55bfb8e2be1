/*
 * Clears a boolean state and then runs the wrapped action. Because the state is set to false
 * first, the action already sees the cleared flag.
 */
package app.addtext;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetThenInvoke implements Function0 {
    public final Function0 action;
    public final MutableState flagState;

    public ResetThenInvoke(MutableState flagState, Function0 action) {
        this.action = action;
        this.flagState = flagState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.flagState.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
