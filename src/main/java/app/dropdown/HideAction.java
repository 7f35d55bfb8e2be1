/*
 * A click callback that sets the captured MutableState to false each time it is invoked; repeated
 * calls leave it false.
 */
package app.dropdown;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideAction implements Function0<Unit> {
    public final MutableState $state;

    public HideAction(MutableState mutableState) {
        this.$state = mutableState;
    }

    public final void perform() {
        this.$state.setValue(Boolean.FALSE);
    }

    @Override
    public final Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
