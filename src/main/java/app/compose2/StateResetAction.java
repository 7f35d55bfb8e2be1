/*
 * A callback that does nothing for kind 0. For any other kind it sets the given state to
 * EditorAction.MainPager.INSTANCE.
 */
package app.compose2;

import app.paywall.editor.EditorAction;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {

    public final int kind;
    public final MutableState state;

    /**
     * The constructor takes the state first and the kind second.
     */
    public StateResetAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only exactly 0 is a no-op; kinds 1 and -1 both write MainPager.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                state.setValue(EditorAction.MainPager.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
