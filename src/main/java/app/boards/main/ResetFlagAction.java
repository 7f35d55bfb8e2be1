/*
 * Callback that sets a Boolean Compose state back to false. Writing that state makes Compose
 * recompose every reader of the flag.
 */
package app.boards.main;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final MutableState $flagState$delegate;

    public ResetFlagAction(MutableState mutableState) {
        this.$flagState$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$flagState$delegate.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
