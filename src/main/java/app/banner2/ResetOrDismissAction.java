/*
 * The action is picked by kind. Kind 0 needs a KeyboardBlocker.BoardsLimitsBlocker target and any
 * other kind a MutableState of Boolean; a mismatch makes the cast in invoke throw
 * ClassCastException.
 */
package app.banner2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.keyboard.state.KeyboardBlocker;

/**
 * Either forwards a boards-limits blocker's button click to its click handler or sets a boolean
 * state to false.
 */
public final class ResetOrDismissAction implements Function0<Unit> {
    public final int kind;
    public final Object state;

    public ResetOrDismissAction(Object target, int kind) {
        this.kind = kind;
        this.state = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                KeyboardBlocker.BoardsLimitsBlocker boardsLimitsBlocker = (KeyboardBlocker.BoardsLimitsBlocker) this.state;
                // The handler receives the blocker's boardsInfo field, read at click time.
                boardsLimitsBlocker.clickHandler.onButtonClick(boardsLimitsBlocker.boardsInfo);
                return Unit.INSTANCE;
            default:
                ((MutableState) this.state).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
