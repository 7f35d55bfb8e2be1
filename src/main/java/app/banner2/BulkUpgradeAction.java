/*
 * Handles the upgrade button of the bulk-shares-finished overlay: it logs the overlay click with
 * the label "upgrade", then atomically replaces the share manager's UI state with a copy from
 * ImsUiState.copyWithDefaults.
 */
package app.banner2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ime.KeyboardShareManager;
import app.keyboard.state.ImsUiState;
import app.keyboard.state.KeyboardBlocker;
import auth.BannerEvent2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BulkUpgradeAction implements Function0<Unit> {
    public final KeyboardBlocker.BulkSharesFinishedBlocker state;

    public BulkUpgradeAction(KeyboardBlocker.BulkSharesFinishedBlocker bulkSharesFinishedBlocker) {
        this.state = bulkSharesFinishedBlocker;
    }

    @Override
    public final Unit invoke() {
        KeyboardShareManager keyboardShareManager = this.state.clickHandler.shareManager;
        keyboardShareManager.trackUpgradeEvent(BannerEvent2.KEYBOARD_INITAL_BULK_OVERLAY_BUTTON_CLICK, "upgrade");
        MutableStateFlow mutableStateFlow = keyboardShareManager.state;
        Object value;
        // The loop retries until compareAndSet succeeds against the value just read. It differs
        // from continue and close only in the label, the true first boolean and mask 25, which
        // UpgradeClickAction also uses.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ImsUiState.copyWithDefaults((ImsUiState) value, null, null, true, false, false, 25)));
        return Unit.INSTANCE;
    }
}
