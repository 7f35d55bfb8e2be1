/*
 * Click callback with the same steps as DismissDialogAction: it clears focus without forcing it,
 * then sets clickedState to true.
 */
package checkout;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

public final class DismissPopupAction implements Function0 {
    public final FocusManager manager;
    public final MutableState clickedState;

    public DismissPopupAction(FocusManager manager, MutableState clickedState) {
        this.manager = manager;
        this.clickedState = clickedState;
    }

    @Override
    public final Object invoke() {
        this.manager.clearFocus(false);
        Map map = CheckoutProductsScreenKt.getCurrencyLabelIds();
        // Only TRUE is ever written here; whoever owns clickedState must reset it to false.
        this.clickedState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
