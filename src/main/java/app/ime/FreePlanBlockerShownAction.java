/*
 * Suspendable two-argument lambda that records, through the view model's user repository, that the
 * free-plan update blocker has been shown. create makes a fresh copy bound to the same view model.
 * invoke builds that copy and runs its body right away. The body has no suspension point, so it
 * finishes in one step and returns Unit.
 */
package app.ime;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ims.ImsViewModel$freePlanUpdateBlockerShown$1", f = "KeyboardShareManager.kt", l = {}, m = "invokeSuspend")
public final class FreePlanBlockerShownAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final KeyboardShareManager viewModel;

    public FreePlanBlockerShownAction(KeyboardShareManager ims, Continuation<? super FreePlanBlockerShownAction> continuation) {
        // Arity 2 matches Function2: a coroutine scope plus a continuation.
        super(2, (Continuation) continuation);
        this.viewModel = ims;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the view model is carried into the new copy.
        return (Continuation<Unit>) (Continuation) new FreePlanBlockerShownAction(this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast to CoroutineScope before create, so an argument of another type throws
        // ClassCastException.
        return ((FreePlanBlockerShownAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure, so the mark is only written after a
        // successful start.
        ResultKt.throwOnFailure(obj);
        this.viewModel.userRepository.markFreePlanUpdateBlockerShown();
        return Unit.INSTANCE;
    }
}
