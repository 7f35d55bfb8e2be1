/*
 * Sets the held MutableState to Boolean.TRUE and only then runs the action, so the action already
 * reads TRUE; if the action throws, the flag stays TRUE.
 */
package app.mail.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class SetTrueThenInvoke implements Function0 {
    public final Function0 action;
    public final MutableState flagState;

    public SetTrueThenInvoke(MutableState flagState, Function0 action) {
        this.action = action;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        this.flagState.setValue(Boolean.TRUE);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
