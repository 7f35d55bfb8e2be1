/*
 * Flips a Boolean state, then reports the source item's email together with the owning
 * MemberAction to a two-argument callback.
 */
package app.telrilix.ui;

import app.sharing.TelriLixUiData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class ToggleAndNotifyAction implements Function0 {
    public final Function2 onToggle;
    public final MemberAction owner;
    public final TelriLixUiData source;
    public final MutableState state;

    public ToggleAndNotifyAction(Function2 onToggle, MemberAction owner, TelriLixUiData source, MutableState state) {
        this.onToggle = onToggle;
        this.owner = owner;
        this.source = source;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        Boolean bool = (Boolean) mutableState.getValue();
        // The state flips before the callback runs, so the callback sees the new value if it reads
        // the state.
        mutableState.setValue(Boolean.valueOf(!bool.booleanValue()));
        // The email is read at click time, not stored at construction.
        String email = this.source.getEmail();
        this.onToggle.invoke(this.owner, email);
        return Unit.INSTANCE;
    }
}
