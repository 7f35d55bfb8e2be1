/*
 * Opens a Compose dialog by writing true into its shared visibility state; HideDialogAction writes
 * false to such a state.
 */
package ui.account;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ShowDialogAction implements Function0 {
    public final MutableState state;

    public ShowDialogAction(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
