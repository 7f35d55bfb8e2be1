/*
 * A Function0 built around a MutableState. invoke returns Unit.INSTANCE without reading or writing
 * that state.
 */
package app.compose2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrappedStateAction implements Function0 {

    public final MutableState state;

    public WrappedStateAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
