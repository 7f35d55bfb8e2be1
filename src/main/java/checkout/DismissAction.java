package checkout;

import app.ui.state.ScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Returns to ProductsScreen; no dialog state is changed here.
 */
public final class DismissAction implements Function0 {
    public final FormFragment fragment;

    public DismissAction(FormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().onNavigationScreenChanged(ScreenState.ProductsScreen.INSTANCE);
        return Unit.INSTANCE;
    }
}
