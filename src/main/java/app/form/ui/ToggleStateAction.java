/*
 * Flips the Boolean held in the captured MutableState each time it is invoked, for example from
 * false to true on the first call.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ToggleStateAction implements Function0 {
    public final MutableState state;

    public ToggleStateAction(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        // The read value is cast to Boolean and unboxed, so the state must already hold a non-null
        // Boolean or the cast or unboxing throws.
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
