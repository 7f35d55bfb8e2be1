/*
 * Each time it runs as a no-argument callback, it sets the held Compose MutableState to false and
 * returns Unit, so readers of that state recompose.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ClearStateAction implements Function0 {
    public final MutableState state;

    public ClearStateAction(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(false);
        return Unit.INSTANCE;
    }
}
