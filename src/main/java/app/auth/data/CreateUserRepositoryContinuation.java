/*
 * Resume state for AuthRepositoryImpl.createUser0E7RQCE: resuming saves the delivered value in
 * result, flags label and re-enters that method with this object as its continuation.
 */
package app.auth.data;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import continuation.ResumableContinuation;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.example.app.data.repository.auth.AuthRepositoryImpl", f = "AuthRepositoryImpl.kt", l = 13, m = "createUser-0E7RQCE")
public final class CreateUserRepositoryContinuation extends ResumableContinuation {
    public Object result;
    public int label;
    public final AuthRepositoryImpl outer;

    public CreateUserRepositoryContinuation(AuthRepositoryImpl authRepositoryImpl, ResumableContinuation resumableContinuation) {
        super(resumableContinuation);
        this.outer = authRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Only the sign bit is added, so the step number in the low bits survives, e.g. label 2
        // becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object object2createUser0E7RQCE = this.outer.createUser0E7RQCE(null, null, this);
        // The suspension marker passes through unchanged so suspension propagates upward; a
        // completed value is returned boxed in a kotlin.Result.
        return object2createUser0E7RQCE == CoroutineSingletons.COROUTINE_SUSPENDED ? object2createUser0E7RQCE : new Result(object2createUser0E7RQCE);
    }
}
