/*
 * Click callback that drops focus and then flags the click through a shared MutableState.
 */
package checkout;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

/**
 * Click handler for ClickableModifierFactory; it calls manager.clearFocus(false) first, then sets
 * clickedState to true.
 */
public final class DismissDialogAction implements Function0 {
    public final FocusManager manager;
    public final MutableState clickedState;

    public DismissDialogAction(FocusManager manager, MutableState clickedState) {
        this.manager = manager;
        this.clickedState = clickedState;
    }

    @Override
    public final Object invoke() {
        // Passing false does not force focus away, so a focused element that refuses to give it up
        // keeps focus.
        this.manager.clearFocus(false);
        Map map = CheckoutProductsScreenKt.getCurrencyLabelIds();
        // Observers of clickedState see true only after focus has been cleared, because the two
        // steps run in this order. Only TRUE is written here; resetting the flag is left to the
        // state's owner.
        this.clickedState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
