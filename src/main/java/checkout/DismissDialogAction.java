package checkout;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler for ClickableModifierFactory; it calls manager.p(false) first, then sets
 * clickedState to true.
 */
public final class DismissDialogAction implements Function0 {
    public final n0.l_2 manager;
    public final W.w0_2 clickedState;

    public DismissDialogAction(n0.l_2 manager, W.w0_2 clickedState) {
        this.manager = manager;
        this.clickedState = clickedState;
    }

    @Override
    public final Object invoke() {
        this.manager.p(false);
        LinkedHashMap map = CheckoutRegistry.entries;
        this.clickedState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
