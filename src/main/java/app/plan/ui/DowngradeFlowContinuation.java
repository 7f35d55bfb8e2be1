/*
 * Coroutine body that calls the stored onDismiss callback once, then completes with Unit without
 * suspending. Each start goes through two steps: create copies the callback into a new instance,
 * and invoke runs that instance's body with Unit as the resume value.
 */
package app.plan.ui;






import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "co.selnenia.blisskeyboard.subscription.monetization.paywall.multi_tier.upgrade_downgrade.DowngradeKt$DowngradeFlow$1$1", f = "Downgrade.kt", l = {}, m = "invokeSuspend")
public final class DowngradeFlowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> onDismiss;

    public DowngradeFlowContinuation(Function0 onDismiss, Continuation<? super DowngradeFlowContinuation> completion) {
        // The 2 is the lambda's arity, one for the scope and one for the continuation.
        super(2, (Continuation) completion);
        this.onDismiss = onDismiss;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DowngradeFlowContinuation(onDismiss, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((DowngradeFlowContinuation) (Object) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so onDismiss is not called in that case.
        ResultKt.throwOnFailure($result);
        // onDismiss runs inside the coroutine, so it executes on the dispatcher of the scope that
        // launched it.
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
