/*
 * Callback that clears a boolean MutableState and then runs a follow-up action.
 */
package app.addvideo;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAndInvokeAction implements Function0 {
    public ClearAndInvokeAction(MutableState state, Function0 action) {
        this.action = action;
        this.flag = state;
    }

    public final Function0 action;
    public final MutableState flag;

    @Override
    public Object invoke() {
        // The flag is cleared first, so the action already sees false, and it stays cleared even
        // if the action throws.
        flag.setValue(false);
        action.invoke();
        return Unit.INSTANCE;
    }
}
