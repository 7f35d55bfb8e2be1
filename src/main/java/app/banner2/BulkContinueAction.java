/*
 * Handles the continue button of the bulk-shares-finished overlay: it logs the overlay click with
 * the label "continue" through the blocker's share manager, then swaps the manager's UI state for
 * a copy made by ImsUiState.copyWithDefaults.
 */
package app.banner2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ime.KeyboardShareManager;
import app.keyboard.state.ImsUiState;
import app.keyboard.state.KeyboardBlocker;
import auth.BannerEvent2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BulkContinueAction implements Function0<Unit> {
    public final KeyboardBlocker.BulkSharesFinishedBlocker state;

    public BulkContinueAction(KeyboardBlocker.BulkSharesFinishedBlocker bulkSharesFinishedBlocker) {
        this.state = bulkSharesFinishedBlocker;
    }

    @Override
    public final Unit invoke() {
        KeyboardShareManager keyboardShareManager = this.state.clickHandler.shareManager;
        keyboardShareManager.trackUpgradeEvent(BannerEvent2.KEYBOARD_INITAL_BULK_OVERLAY_BUTTON_CLICK, "continue");
        MutableStateFlow mutableStateFlow = keyboardShareManager.state;
        Object value;
        // Compare-and-set loop: it reads the current state and retries if another writer changed
        // it in between, so a concurrent update is never overwritten. The copy passes false and
        // mask 29, the same state change as CloseBulkOverlayAction.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ImsUiState.copyWithDefaults((ImsUiState) value, null, null, false, false, false, 29)));
        return Unit.INSTANCE;
    }
}
