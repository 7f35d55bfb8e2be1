/*
 * Hides a Compose dialog by writing false into its shared visibility state, which makes readers of
 * that state recompose.
 */
package ui.account;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class HideDialogAction implements Function0 {
    public final MutableState state;

    public HideDialogAction(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
