/*
 * A click handler for a dropdown option that carries its callback and the menu's visibility state.
 */
package messages.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/** A dropdown option's click: flips the menu's shown flag, then runs the option's callback. */
public final class ToggleThenInvokeFunction implements Function0<Unit> {
    public final int kind;
    public final Function0 callback;
    public final MutableState visibleState;

    public ToggleThenInvokeFunction(int kind, Function0 callback, MutableState visibleState) {
        this.kind = kind;
        this.callback = callback;
        this.visibleState = visibleState;
    }

    @Override
    public Unit invoke() {
        // This flips the flag rather than closing the menu: true becomes false and false becomes
        // true. The state must hold a Boolean for the cast to succeed.
        this.visibleState.setValue(!((Boolean) this.visibleState.getValue()));
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
