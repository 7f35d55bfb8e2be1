package app.ui.uploadvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogCallback implements Function0 {
    public final runtime.MutableState state;

    public DismissDialogCallback(runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Sets the state to false; it never reads the previous value.
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
