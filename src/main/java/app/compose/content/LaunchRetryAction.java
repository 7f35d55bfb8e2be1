package app.compose.content;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.SheetState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launches the retry step and runs the callback on completion.
 */
public final class LaunchRetryAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final SheetState state;
    public final Function0<Unit> callback;

    public LaunchRetryAction(CoroutineScope scope, SheetState state, Function0<Unit> callback) {
        this.scope = scope;
        this.state = state;
        this.callback = callback;
    }

    public Unit invoke() {
        // The completion handler also runs if the job is already done when attached. The callback
        // fires only when state.isVisible() returns false.
        var job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseSheetAndRunStep(state, null));
        job.invokeOnCompletion(new FailureCallbackA(state, callback));
        return Unit.INSTANCE;
    }
}
