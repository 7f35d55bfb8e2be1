/*
 * Suspending two-argument callback that logs each user result it receives. invoke unwraps the
 * Result passed as the first argument, re-wraps it, builds a fresh instance through create and
 * runs invokeSuspend. That method writes the repository TAG at info level and the described result
 * at debug level to the Crashlytics log tree. It never suspends and returns Unit.
 */
package app.data.user;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import strings.StringConcat;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.repository.user.UserRepositoryImpl$observerUser$4", f = "UserRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class ObserveUserLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object userResult;

    public ObserveUserLogger(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ObserveUserLogger observeUserLogger = new ObserveUserLogger(2, continuation);
        // Stores the Result wrapper, not its inner value, because invokeSuspend casts this field
        // back to Result to unwrap it, and any other type would fail that cast.
        observeUserLogger.userResult = obj;
        return (Continuation<Unit>) (Continuation) observeUserLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = ((Result) obj).value;
        Continuation continuation = (Continuation) obj2;
        return ((ObserveUserLogger) (Object) create(new Result(obj3), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object obj2 = ((Result) this.userResult).value;
        Logger.DebugLogTree debugLogTree = Logger.Crashlytics;
        String str = UserRepositoryImpl.TAG;
        debugLogTree.info(str);
        debugLogTree.debug(StringConcat.concat("observerUser - user = ", Result.describe(obj2)));
        return Unit.INSTANCE;
    }
}
