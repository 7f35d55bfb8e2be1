package app.compose.content;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.ModalBottomSheetState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchRefreshAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final ModalBottomSheetState state;
    public final Function0<Unit> callback;

    public LaunchRefreshAction(CoroutineScope scope, ModalBottomSheetState state, Function0<Unit> callback) {
        this.scope = scope;
        this.state = state;
        this.callback = callback;
    }

    public Unit invoke() {
        // The handler runs even if the job completes before it is attached. The callback fires
        // only when state.c() returns false.
        var job = BuildersKt.b(scope, null, new CalvoRiaStep17(state, null), 3);
        job.invokeOnCompletion(new FailureCallbackC(state, callback));
        return Unit.INSTANCE;
    }
}
