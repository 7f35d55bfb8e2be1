/*
 * Suspending three-argument handler that takes a Throwable as its second argument and passes it to
 * ResultKt.handleError, then finishes with Unit. The first argument is ignored and the third must
 * be the caller's continuation. Each invoke builds a fresh instance, so the error is held per call
 * and is not shared between calls.
 */
package app.data.user;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.repository.user.UserRepositoryImpl$observerUser$3", f = "UserRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class ObserveUserErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public ObserveUserErrorHandler(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        ObserveUserErrorHandler observeUserErrorHandler = new ObserveUserErrorHandler(3, continuation);
        observeUserErrorHandler.error = (Throwable) obj2;
        return observeUserErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this lambda was resumed with a failure, before the stored error is handled.
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        Result.LogScope logScope = Result.logScope;
        // Nothing here suspends, so the handler completes within the same call and returns Unit
        // directly.
        ResultKt.handleError(th);
        return Unit.INSTANCE;
    }
}
