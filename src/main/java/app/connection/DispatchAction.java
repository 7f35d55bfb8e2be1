/*
 * A single Function0 that runs one of three actions, chosen by kind, with source cast to the type
 * that action needs. Kind 0 runs a wrapped callback, and kind 1 builds a Selected state from a
 * selection. Any other kind refreshes a share view model and maps its current state.
 */
package app.connection;

import selection.SelectionState;

import share.ShareLevelLambda;
import share.BoardShareViewModel;

import mapping.ShareLevelMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object source;

    /**
     * Source must match kind: a Function0 for 0, a SelectionState for 1, and a ShareLevelLambda
     * otherwise; a mismatch fails with ClassCastException inside invoke.
     */
    public DispatchAction(Object object, int kind) {
        this.kind = kind;
        this.source = object;     
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function0) source).invoke();
                return Unit.INSTANCE;
            case 1:
                SelectionState state = (SelectionState) source;
                return new SelectionState.Selected(state.getItems());
            // Covers every kind other than 0 and 1, so 2 and -1 both land here.
            default:
                ShareLevelLambda targetState = (ShareLevelLambda) source;
                targetState.chat.refresh();
                return ShareLevelMapper.map((BoardShareViewModel) targetState.chat.state.getValue(),
                        targetState.level);
        }
    }
}
