/*
 * Submit handler that closes a dialog, raises a shared Boolean flag and runs onSubmit. It then
 * starts a coroutine on the given scope, which is handed the same flag. invoke returns as soon as
 * the coroutine is launched and does not wait for it.
 */
package app.form.ui;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.compose.DialogState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitAndLaunchAction implements Function0 {
    public final DialogState dialogState;
    public final MutableState flagState;
    public final Function0 onSubmit;
    public final CoroutineScope scope;

    public SubmitAndLaunchAction(DialogState dialogState, MutableState flagState, Function0 onSubmit, CoroutineScope scope) {
        this.dialogState = dialogState;
        this.flagState = flagState;
        this.onSubmit = onSubmit;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        this.dialogState.setOpen(false);
        MutableState mutableState = this.flagState;
        // The flag is set to TRUE before onSubmit and before the launch, so both onSubmit and the
        // coroutine start with the flag already raised.
        mutableState.setValue(Boolean.TRUE);
        this.onSubmit.invoke();
        // The launched coroutine receives the flag state.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ResetAfterDelayKt.resetAfterDelay(mutableState, c));
        return Unit.INSTANCE;
    }
}
