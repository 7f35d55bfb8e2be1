/*
 * Moves the checkout view model to the fields screen. Repeated calls just set the same screen
 * again.
 */
package checkout;

import app.ui.state.ScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final FormFragment fragment;

    public RefreshAction(FormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().onNavigationScreenChanged(ScreenState.FieldsScreen.INSTANCE);
        return Unit.INSTANCE;
    }
}
