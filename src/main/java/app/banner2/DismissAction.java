/*
 * Forwards a call to the boards-limits blocker's click handler as onDismiss and returns Unit, so
 * it can be passed where a no-argument Kotlin action is expected.
 */
package app.banner2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.keyboard.state.KeyboardBlocker;

public final class DismissAction implements Function0<Unit> {
    public final KeyboardBlocker.BoardsLimitsBlocker state;

    public DismissAction(KeyboardBlocker.BoardsLimitsBlocker boardsLimitsBlocker) {
        this.state = boardsLimitsBlocker;
    }

    @Override
    public final Unit invoke() {
        this.state.clickHandler.onDismiss();
        return Unit.INSTANCE;
    }
}
