/*
 * Starts a coroutine that runs CloseSheetAndRunStep against the sheet state, then hooks the
 * callback onto the job's completion. Each invoke creates a separate job from the same stored
 * scope, state and callback.
 */
package app.compose.content;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.SheetState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchSaveAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final SheetState state;
    public final Function0<Unit> callback;

    public LaunchSaveAction(CoroutineScope scope, SheetState state, Function0<Unit> callback) {
        this.scope = scope;
        this.state = state;
        this.callback = callback;
    }

    public Unit invoke() {
        // The handler still runs if the job has already completed. The callback fires only when
        // state.isVisible() is false.
        var job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseSheetAndRunStep(state, null));
        // Visibility is read when completion fires; a job ending in cancellation or an exception
        // still reaches the callback if the sheet is not visible.
        job.invokeOnCompletion(new FailureCallbackB(state, callback));
        return Unit.INSTANCE;
    }
}
