package addbutton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hands a new PageButtonsScreenDismissEffect wrapping onDismiss to ih.i_2.b with the scope.
 * onDismiss is not called here directly.
 */
public final class LaunchCoroutineAction implements Function0 {
    public final nh.f_2 scope;
    public final Function0 onDismiss;

    public LaunchCoroutineAction(nh.f_2 scope, Function0 onDismiss) {
        this.scope = scope;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        PageButtonsScreenDismissEffect dismissEffect = new PageButtonsScreenDismissEffect(onDismiss, null);
        ih.i_2.b(scope, null, dismissEffect, 3);
        return Unit.INSTANCE;
    }
}
