/*
 * Switches the checkout view model to the fields screen when invoked; it makes the same call as
 * RefreshAction.
 */
package checkout;

import app.ui.state.ScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenProductsAction implements Function0 {
    public final FormFragment fragment;

    public OpenProductsAction(FormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().onNavigationScreenChanged(ScreenState.FieldsScreen.INSTANCE);
        return Unit.INSTANCE;
    }
}
