package app.compose.content;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;


import app.chatbot.DispatchAction;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.SheetState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launches the sheet step and dispatches the callback on completion.
 */
public final class LaunchCompleteAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final SheetState state;
    public final Function0<Unit> callback;

    public LaunchCompleteAction(CoroutineScope scope, SheetState state, Function0<Unit> callback) {
        this.scope = scope;
        this.state = state;
        this.callback = callback;
    }

    public Unit invoke() {
        // The callback is wrapped in DispatchAction rather than called directly. It runs only from
        // the completion handler.
        var dispatchAction = new DispatchAction(callback, 1);
        var closeSheet = new CloseSheetAndRunStep(state, null);
        var job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, closeSheet);
        // Attaching after the job starts is fine: a job that has already completed invokes the
        // handler at once. The callback fires only when state.isVisible() is false.
        job.invokeOnCompletion(new FailureCallbackE(state, dispatchAction));
        return Unit.INSTANCE;
    }
}
