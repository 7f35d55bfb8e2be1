package app.compose.content;

import T.O0_2;

import ih.K_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Launches the retry step and runs the callback on completion.
 */
public final class LaunchRetryAction implements Function0<Unit> {
    public final K_2 scope;
    public final O0_2 state;
    public final Function0<Unit> callback;

    public LaunchRetryAction(K_2 scope, O0_2 state, Function0<Unit> callback) {
        this.scope = scope;
        this.state = state;
        this.callback = callback;
    }

    public Unit invoke() {
        // The completion handler also runs if the job is already done when attached. The callback
        // fires only when state.c() returns false.
        var job = ih.i_2.b(scope, null, new CalvoRiaStep8(state, null), 3);
        job.invokeOnCompletion(new FailureCallbackA(state, callback));
        return Unit.INSTANCE;
    }
}
