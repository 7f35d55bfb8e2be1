package app.compose.content;

import T.O0_2;

import ih.K_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchRefreshAction implements Function0<Unit> {
    public final K_2 scope;
    public final O0_2 state;
    public final Function0<Unit> callback;

    public LaunchRefreshAction(K_2 scope, O0_2 state, Function0<Unit> callback) {
        this.scope = scope;
        this.state = state;
        this.callback = callback;
    }

    public Unit invoke() {
        // The handler runs even if the job completes before it is attached. The callback fires
        // only when state.c() returns false.
        var job = ih.i_2.b(scope, null, new CalvoRiaStep17(state, null), 3);
        job.invokeOnCompletion(new FailureCallbackC(state, callback));
        return Unit.INSTANCE;
    }
}
