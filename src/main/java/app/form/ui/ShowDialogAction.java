package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import ui.compose.DialogState;

public final class ShowDialogAction implements Function0 {
    public final DialogState controller;
    public final MutableState visibilityState;
    public final Function0 onComplete;

    public ShowDialogAction(MutableState visibilityState, Function0 onComplete, DialogState controller) {
        this.controller = controller;
        this.visibilityState = visibilityState;
        this.onComplete = onComplete;
    }

    /**
     * Hides the dialog, then sets the visibility state to true, and only then runs onComplete, so
     * the callback sees both updates.
     */
    @Override
    public final Object invoke() {
        this.controller.setVisible(false);
        this.visibilityState.setValue(true);
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
