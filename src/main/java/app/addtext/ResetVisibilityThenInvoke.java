/*
 * Writes false into flagState and only then calls the wrapped action, so anything the action reads
 * or recomposes sees the flag already cleared.
 */
package app.addtext;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetVisibilityThenInvoke implements Function0 {
    public final Function0 action;
    public final MutableState flagState;

    public ResetVisibilityThenInvoke(MutableState flagState, Function0 action) {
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
