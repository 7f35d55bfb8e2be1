/*
 * Handles the upgrade button of the daily-shares-finished blocker: it logs
 * KEYBOARD_DAILY_SHARE_OVER_CLICK with "upgrade", then atomically swaps in an updated UI state on
 * the share manager.
 */
package app.banner2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ime.KeyboardShareManager;
import app.keyboard.state.ImsUiState;
import app.keyboard.state.KeyboardBlocker;
import auth.BannerEvent2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UpgradeClickAction implements Function0<Unit> {
    public final KeyboardBlocker.DailySharesFinishedBlocker owner;

    public UpgradeClickAction(KeyboardBlocker.DailySharesFinishedBlocker dailySharesFinishedBlocker) {
        this.owner = dailySharesFinishedBlocker;
    }

    @Override
    public final Unit invoke() {
        KeyboardShareManager keyboardShareManager = this.owner.clickHandler.manager;
        keyboardShareManager.trackUpgradeEvent(BannerEvent2.KEYBOARD_DAILY_SHARE_OVER_CLICK, "upgrade");
        MutableStateFlow mutableStateFlow = keyboardShareManager.state;
        Object value;
        // Retries compareAndSet until no other writer changed the state between read and write.
        // The copy uses true and mask 25, the same change as BulkUpgradeAction.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ImsUiState.copyWithDefaults((ImsUiState) value, null, null, true, false, false, 25)));
        return Unit.INSTANCE;
    }
}
