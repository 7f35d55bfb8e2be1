package app.compose.content;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;


import app.garrinor.MessagesClickRunnable;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.SheetState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launches the sheet step and runs the wrapped callback on completion.
 */
public final class LaunchShareAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final SheetState state;
    public final Function0<Unit> callback;

    public LaunchShareAction(CoroutineScope scope, SheetState state, Function0<Unit> callback) {
        this.scope = scope;
        this.state = state;
        this.callback = callback;
    }

    public Unit invoke() {
        // The callback is wrapped before it is handed over, and runs only through the completion
        // handler below.
        Function0 failureCallback = new MessagesClickRunnable(callback, 1);
        var job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseSheetAndRunStep(state, null));
        // The handler is attached after the job starts. A job that has already finished still runs
        // it immediately, and the callback fires only when state.isVisible() is false.
        job.invokeOnCompletion(new FailureCallbackE(state, failureCallback));
        return Unit.INSTANCE;
    }
}
