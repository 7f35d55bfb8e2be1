/*
 * Carries the suspended state of getNotificationTopics, including a user id field kept across the
 * suspension. Resuming stores the result, sets the label's sign bit and re-enters the method with
 * this object.
 */
package app.data.user;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.repository.user.UserRepositoryImpl", f = "UserRepositoryImpl.kt", l = {330}, m = "getNotificationTopics")
public final class NotificationTopicsContinuation extends ContinuationImpl {
    public String userId;
    public Object result;
    public int label;
    public final UserRepositoryImpl repository;

    public NotificationTopicsContinuation(UserRepositoryImpl UserRepositoryImpl, ContinuationImpl Continuation) {
        super(Continuation);
        this.repository = UserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE changes only the top bit, so label 2 becomes Integer.MIN_VALUE
        // + 2.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getNotificationTopics(this);
    }
}
