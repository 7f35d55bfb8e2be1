/*
 * Sets the captured MutableState to false and then runs the captured action. Because of this
 * order, the action already sees the state as false.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ResetAndInvokeAction implements Function0 {
    public final Function0 action;
    public final MutableState state;

    /**
     * The constructor takes the state first and the action second, the reverse of the field order.
     */
    public ResetAndInvokeAction(MutableState mutableState, Function0 function0) {
        this.action = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
