/*
 * Each invoke starts one new coroutine in the captured scope with an empty extra context and
 * default start, so repeated calls start repeated jobs.
 */
package addbutton;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Hands a new PageButtonsScreenDismissEffect wrapping onDismiss to launch in the scope.
 * onDismiss is not called here directly.
 */
public final class LaunchCoroutineAction implements Function0 {
    public final CoroutineScope scope;
    public final Function0 onDismiss;

    public LaunchCoroutineAction(CoroutineScope scope, Function0 onDismiss) {
        this.scope = scope;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        PageButtonsScreenDismissEffect dismissEffect = new PageButtonsScreenDismissEffect(onDismiss);
        // launch returns without waiting for the job; if scope is already cancelled, a
        // DEFAULT-start job is cancelled before it runs at all.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, dismissEffect);
        return Unit.INSTANCE;
    }
}
