/*
 * Provides one no-argument click action whose behaviour depends on kind: run a callback, handle a
 * daily-share blocker click by logging it and nulling one field of the shared keyboard state, or
 * set a MutableState to false.
 */
package app.telrilix.ui;

import app.ime.KeyboardShareManager;
import app.keyboard.state.ImsUiState;
import app.keyboard.state.KeyboardBlocker;
import auth.BannerEvent2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * kind decides how target is cast: 0 as a Function0, 1 as a DailySharesFinishedBlocker, anything
 * else as a MutableState; a mismatched target throws ClassCastException.
 */
public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                // The same manager supplies both the event tracker and the state flow updated
                // below.
                KeyboardShareManager keyboardShareManager = ((KeyboardBlocker.DailySharesFinishedBlocker) this.target).clickHandler.manager;
                // The event is logged before the state changes, so it is recorded even if the
                // update loop retries.
                keyboardShareManager.trackUpgradeEvent(BannerEvent2.KEYBOARD_DAILY_SHARE_OVER_CLICK, "close");
                MutableStateFlow mutableStateFlow = keyboardShareManager.state;
                Object value;
                // Retry until the update is applied to the latest state.
                do {
                    // Each pass rereads the value, so a copy is never built from a stale state;
                    // only the second copy argument changes, to null, and the rest is carried
                    // over.
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, ((ImsUiState) value).copy(
                        ((ImsUiState) value).getKeyboardBanner(),
                        null,
                        ((ImsUiState) value).getNavigateToPaywall(),
                        ((ImsUiState) value).getNavigateToBoardsPage(),
                        ((ImsUiState) value).getBannerExtraStartMargin())));
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
