/*
 * Function0 that, depending on actionType, either closes the checkout dialog and notifies the
 * router or runs a wrapped Function0.
 */
package checkout;

import app.boards.ui2.IntegerListener;
import app.ui.state.DialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of several actions, chosen by actionType, on the target.
public final class NavigationActionInvoker implements Function0 {
    public final int actionType;
    public final Object target;

    public NavigationActionInvoker(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.actionType;
        Object obj = this.target;
        switch (i) {
            case 0:
                FormFragment formFragment = (FormFragment) obj;
                // The dialog state is cleared before onValueChanged(null) reaches the router.
                // getRouter() must return an IntegerListener or the cast fails.
                formFragment.getViewModel().setNavigationDialog(DialogState.NoDialog.INSTANCE);
                ((IntegerListener) formFragment.getRouter()).onValueChanged(null);
                return Unit.INSTANCE;
            // Any actionType other than 0 expects target to be a Function0.
            default:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
