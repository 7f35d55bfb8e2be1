package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import ui.compose.DialogState;

public final class EnableStateAction implements Function0 {
    public final DialogState controller;
    public final MutableState state;

    public EnableStateAction(DialogState ruleEditDialogState, MutableState mutableState) {
        this.controller = ruleEditDialogState;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Hides the dialog before setting the state true. This matches ShowDialogAction without
        // the completion callback.
        this.controller.setVisible(false);
        this.state.setValue(true);
        return Unit.INSTANCE;
    }
}
