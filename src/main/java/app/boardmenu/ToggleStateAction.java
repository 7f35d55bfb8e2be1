/*
 * Flips a Boolean MutableState on invoke and returns Unit, and variant decides how the current
 * value is read.
 */
package app.boardmenu;

import androidx.compose.runtime.MutableState;

import app.dropdown.ToolbarActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int variant;
    public final MutableState state;

    public ToggleStateAction(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState mutableState = this.state;
                // Variant 0 reads the stored Boolean directly, so the state must hold a non-null
                // Boolean.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = this.state;
                // Every other variant sets the state to the negation of ToolbarActions.isMenuOpen
                // applied to this same state.
                mutableState2.setValue(Boolean.valueOf(!ToolbarActions.isMenuOpen(mutableState2)));
                return Unit.INSTANCE;
        }
    }
}
