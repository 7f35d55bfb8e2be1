package app.compose.content;

import T.O0_2;

import app.garrinor.MessagesClickRunnable;

import ih.K_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Launches the sheet step and runs the wrapped callback on completion.
 */
public final class LaunchShareAction implements Function0<Unit> {
    public final K_2 scope;
    public final O0_2 state;
    public final Function0<Unit> callback;

    public LaunchShareAction(K_2 scope, O0_2 state, Function0<Unit> callback) {
        this.scope = scope;
        this.state = state;
        this.callback = callback;
    }

    public Unit invoke() {
        // The callback is wrapped before it is handed over, and runs only through the completion
        // handler below.
        Function0 failureCallback = new MessagesClickRunnable(callback, 1);
        var job = ih.i_2.b(scope, null, new CloseSheetAndRunStep(state, null), 3);
        // The handler is attached after the job starts. A job that has already finished still runs
        // it immediately, and the callback fires only when state.c() is false.
        job.invokeOnCompletion(new FailureCallbackE(state, failureCallback));
        return Unit.INSTANCE;
    }
}
