/*
 * Flips a Boolean MutableState, for example true to false, and then runs the callback, so the
 * callback runs after the state already holds the new value.
 */
package app.dropdown;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ToggleThenInvokeP implements Function0 {
    public final Function0 callback;
    public final MutableState visibleState;

    public ToggleThenInvokeP(MutableState mutableState, Function0 function0) {
        this.callback = function0;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.visibleState;
        // A null value fails on unboxing, and a non-Boolean value fails the cast.
        mutableState.setValue(!((Boolean) mutableState.getValue()));
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
