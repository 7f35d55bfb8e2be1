/*
 * Click action that reports the banner currently held in the remembered state to the panel's
 * callbacks through onBannerClick.
 */
package app.banner2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.keyboard.state.KeyboardBanner;

public final class SelectItemAction implements Function0<Unit> {
    public final BoardPanel owner;
    public final MutableState state;

    public SelectItemAction(BoardPanel boardPanel, MutableState mutableState) {
        this.owner = boardPanel;
        this.state = mutableState;
    }

    @Override
    public final Unit invoke() {
        // The state is read when the click happens, not at construction, so the latest banner
        // value is sent.
        this.owner.callbacks.onBannerClick((KeyboardBanner) this.state.getValue());
        return Unit.INSTANCE;
    }
}
