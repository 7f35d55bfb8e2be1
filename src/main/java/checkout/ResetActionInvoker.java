/*
 * Closes any checkout dialog by setting the navigation dialog to NoDialog. If no dialog is open,
 * the same value is simply set again.
 */
package checkout;

import app.ui.state.DialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetActionInvoker implements Function0 {
    public final FormFragment fragment;

    public ResetActionInvoker(FormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().setNavigationDialog(DialogState.NoDialog.INSTANCE);
        return Unit.INSTANCE;
    }
}
