/*
 * Keeps the suspended state of the repository's fetchEmailValidationRules call: the repository
 * saved across the suspension, the latest resumed result and a state label. Resuming stores the
 * result and calls that method again with this object as its continuation.
 */
package app.data.user;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.repository.user.UserRepositoryImpl", f = "UserRepositoryImpl.kt", l = {465}, m = "fetchEmailValidationRules")
public final class FetchEmailRulesContinuation extends ContinuationImpl {
    public UserRepositoryImpl savedRepository;
    public Object result;
    public int label;
    public final UserRepositoryImpl repository;

    public FetchEmailRulesContinuation(UserRepositoryImpl UserRepositoryImpl, ContinuationImpl Continuation) {
        super(Continuation);
        this.repository = UserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the low bits, so a label of 1 becomes Integer.MIN_VALUE
        // + 1.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchEmailValidationRules(this);
    }
}
