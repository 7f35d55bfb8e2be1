/*
 * Suspend predicate that takes a ClipInfoState and reports whether it is the Loaded variant. Each
 * invoke makes a new instance through create, stores the argument in value, and runs invokeSuspend
 * at once. invokeSuspend never suspends and returns a Boolean directly.
 */
package app.content;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.content.repository.ClipInfoState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.contenteditor.ContentShareContractImpl$loadFolder$2$state$1", f = "ContentShareContractImpl.kt", l = {}, m = "invokeSuspend")
public final class LoadFolderStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public LoadFolderStateLambda(int p0, Continuation continuation) {
        super(p0, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object v, Continuation<?> ccc) {
        // The arity of 2 matches invoke's two arguments, the state and the continuation.
        LoadFolderStateLambda t = new LoadFolderStateLambda(2, ccc);
        t.value = v;
        return (Continuation<Unit>) (Continuation) t;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a ClipInfoState or null; anything else fails the cast.
        return ((LoadFolderStateLambda) (Object) create((ClipInfoState) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure.
        ResultKt.throwOnFailure(p0);
        // A null value or any other state gives false.
        return Boolean.valueOf(value instanceof ClipInfoState.Loaded);
    }
}
