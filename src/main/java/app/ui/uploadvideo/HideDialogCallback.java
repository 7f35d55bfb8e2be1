package app.ui.uploadvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideDialogCallback implements Function0 {
    public final runtime.MutableState state;

    public HideDialogCallback(runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Setting false again when already false is harmless.
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
