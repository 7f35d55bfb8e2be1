/*
 * Click action that first drops focus through the stored FocusManager. It then either runs
 * onConfirm or reports one fixed ExportTarget singleton through onSelect, chosen by the confirmed
 * flag fixed at construction.
 */
package app.form.ui;

import app.form.presentation.ExportTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusManager;

public final class CloseDialogAction implements Function0 {
    public final FocusManager dialogState;
    public final boolean confirmed;
    public final Function0 onConfirm;
    public final Function1 onSelect;

    public CloseDialogAction(FocusManager dialogState, boolean confirmed, Function0 onConfirm, Function1 onSelect) {
        this.dialogState = dialogState;
        this.confirmed = confirmed;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Focus is cleared before either branch, so each callback runs with no field focused;
        // false asks for a clear that is not forced.
        this.dialogState.clearFocus(false);
        if (this.confirmed) {
            this.onConfirm.invoke();
        } else {
            this.onSelect.invoke(ExportTarget.PaypalTarget.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
