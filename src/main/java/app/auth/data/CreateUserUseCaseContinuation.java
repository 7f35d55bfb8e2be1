/*
 * Continuation for CreateUserUseCaseImpl.invoke0E7RQCE: on resume it records the value, flags
 * label and calls invoke0E7RQCE again with itself as the continuation.
 */
package app.auth.data;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import continuation.ResumableContinuation;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.example.app.data.repository.auth.CreateUserUseCaseImpl", f = "CreateUserUseCaseImpl.kt", l = 16, m = "invoke-0E7RQCE")
public final class CreateUserUseCaseContinuation extends ResumableContinuation {
    public Object result;
    public int label;
    public final CreateUserUseCaseImpl outer;

    public CreateUserUseCaseContinuation(CreateUserUseCaseImpl createUserUseCaseImpl, ResumableContinuation resumableContinuation) {
        super(resumableContinuation);
        this.outer = createUserUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting Integer.MIN_VALUE flags a resumed call without losing the stored step, e.g.
        // label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        Object objInvoke0E7RQCE = this.outer.invoke0E7RQCE(null, null, this);
        // Returns COROUTINE_SUSPENDED as is when the call suspends again; otherwise the value is
        // boxed in kotlin.Result.
        return objInvoke0E7RQCE == CoroutineSingletons.COROUTINE_SUSPENDED ? objInvoke0E7RQCE : new Result(objInvoke0E7RQCE);
    }
}
