/*
 * Carries the suspended state of the repository's savePersonalLinks call. Resuming records the
 * result, sets the label's sign bit and re-enters savePersonalLinks with this object.
 */
package app.data.user;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.repository.user.UserRepositoryImpl", f = "UserRepositoryImpl.kt", l = {412}, m = "savePersonalLinksParams")
public final class SavePersonalLinksContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserRepositoryImpl repository;

    public SavePersonalLinksContinuation(UserRepositoryImpl UserRepositoryImpl, ContinuationImpl Continuation) {
        super(Continuation);
        this.repository = UserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The user id and the links map are both passed as null, and this object goes in as the
        // continuation.
        return this.repository.savePersonalLinks(null, null, this);
    }
}
