package app.compose.content;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.SheetState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchLoadAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final SheetState state;
    public final Function0<Unit> callback;

    public LaunchLoadAction(CoroutineScope scope, SheetState state, Function0<Unit> callback) {
        this.scope = scope;
        this.state = state;
        this.callback = callback;
    }

    public Unit invoke() {
        // The handler still runs if the job has already completed. The callback fires only when
        // state.c() is false.
        var job = BuildersKt.launch$default(scope, null, null, new CalvoRiaStep13(state, null), 3, null);
        job.invokeOnCompletion(new FailureCallbackD(state, callback));
        return Unit.INSTANCE;
    }
}
