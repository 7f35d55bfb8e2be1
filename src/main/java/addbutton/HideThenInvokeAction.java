/*
 * Hides a dialog message by writing false to isDialogMessageVisible and then calls action, so the
 * flag is already false while action runs; if action throws, the message stays hidden.
 */
package addbutton;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideThenInvokeAction implements Function0 {
    public final Function0 action;
    public final MutableState isDialogMessageVisible;

    public HideThenInvokeAction(MutableState isDialogMessageVisible, Function0 action) {
        this.action = action;
        this.isDialogMessageVisible = isDialogMessageVisible;
    }

    @Override
    public final Object invoke() {
        isDialogMessageVisible.setValue(Boolean.FALSE);
        action.invoke();
        return Unit.INSTANCE;
    }
}
