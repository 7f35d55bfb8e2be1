/*
 * Each invocation writes false into the held MutableState and returns Unit; repeated calls leave
 * it false, and only readers of that state react.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ResetStateAction implements Function0 {
    public final MutableState state;

    public ResetStateAction(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(false);
        return Unit.INSTANCE;
    }
}
