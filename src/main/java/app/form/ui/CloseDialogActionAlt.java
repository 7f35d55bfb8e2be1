/*
 * Click action that clears focus and then runs onConfirm when dismissible is true. Otherwise it
 * reports a fixed ExportTarget singleton through onSelect, a different singleton from the one
 * CloseDialogAction sends.
 */
package app.form.ui;

import app.form.presentation.ExportTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusManager;

public final class CloseDialogActionAlt implements Function0 {
    public final FocusManager dialogState;
    public final boolean dismissible;
    public final Function0 onConfirm;
    public final Function1 onSelect;

    public CloseDialogActionAlt(FocusManager dialogState, boolean dismissible, Function0 onConfirm, Function1 onSelect) {
        this.dialogState = dialogState;
        this.dismissible = dismissible;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Focus is cleared first in both branches, so neither callback runs while a field still
        // holds focus.
        this.dialogState.clearFocus(false);
        if (this.dismissible) {
            this.onConfirm.invoke();
        } else {
            // In this branch onConfirm is not run at all.
            this.onSelect.invoke(ExportTarget.GoogleSheetsTarget.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
