/*
 * Gates an action behind a confirmation. When requiresConfirmation is true it only sets
 * isDialogMessageVisible to true and does not call onAction. When false it calls onAction
 * immediately and leaves the flag alone.
 */
package app.board2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean requiresConfirmation;
    public final Function0 onAction;
    public final MutableState isDialogMessageVisible;

    public ConditionalAction(boolean requiresConfirmation, Function0 onAction, MutableState isDialogMessageVisible) {
        this.requiresConfirmation = requiresConfirmation;
        this.onAction = onAction;
        this.isDialogMessageVisible = isDialogMessageVisible;
    }

    @Override
    public final Object invoke() {
        if (requiresConfirmation) {
            isDialogMessageVisible.setValue(Boolean.TRUE);
        } else {
            onAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
