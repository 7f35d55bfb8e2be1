package app.compose.content;

import T.O0_2;

import ih.K_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchLoadAction implements Function0<Unit> {
    public final K_2 scope;
    public final O0_2 state;
    public final Function0<Unit> callback;

    public LaunchLoadAction(K_2 scope, O0_2 state, Function0<Unit> callback) {
        this.scope = scope;
        this.state = state;
        this.callback = callback;
    }

    public Unit invoke() {
        // The handler still runs if the job has already completed. The callback fires only when
        // state.c() is false.
        var job = ih.i_2.b(scope, null, new CalvoRiaStep13(state, null), 3);
        job.invokeOnCompletion(new FailureCallbackD(state, callback));
        return Unit.INSTANCE;
    }
}
