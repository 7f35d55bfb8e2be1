/*
 * Handles the close button of the bulk-shares-finished overlay: it logs the overlay click with the
 * label "close", then atomically replaces the share manager's UI state.
 */
package app.banner2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ime.KeyboardShareManager;
import app.keyboard.state.ImsUiState;
import app.keyboard.state.KeyboardBlocker;
import auth.BannerEvent2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CloseBulkOverlayAction implements Function0<Unit> {
    public final KeyboardBlocker.BulkSharesFinishedBlocker state;

    public CloseBulkOverlayAction(KeyboardBlocker.BulkSharesFinishedBlocker bulkSharesFinishedBlocker) {
        this.state = bulkSharesFinishedBlocker;
    }

    @Override
    public final Unit invoke() {
        KeyboardShareManager keyboardShareManager = this.state.clickHandler.shareManager;
        keyboardShareManager.trackUpgradeEvent(BannerEvent2.KEYBOARD_INITAL_BULK_OVERLAY_BUTTON_CLICK, "close");
        MutableStateFlow mutableStateFlow = keyboardShareManager.state;
        Object value;
        // The copy uses the same false argument and mask 29 as BulkContinueAction, so close and
        // continue differ only in the logged label. The loop retries if the state changed between
        // read and write.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ImsUiState.copyWithDefaults((ImsUiState) value, null, null, false, false, false, 29)));
        return Unit.INSTANCE;
    }
}
