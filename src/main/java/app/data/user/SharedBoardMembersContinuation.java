/*
 * Carries the suspended state of getMembersForSharedBoard, holding the members list, board id and
 * user id across the suspension next to the result and label. Resuming records the result, sets
 * the label's sign bit and re-enters the method with this object.
 */
package app.data.user;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.repository.user.UserRepositoryImpl", f = "UserRepositoryImpl.kt", l = {128}, m = "getSharedBoardMembers")
public final class SharedBoardMembersContinuation extends ContinuationImpl {
    public ArrayList members;
    public String boardId;
    public String userId;
    public Object result;
    public int label;
    public final UserRepositoryImpl repository;

    public SharedBoardMembersContinuation(UserRepositoryImpl UserRepositoryImpl, ContinuationImpl Continuation) {
        super(Continuation);
        this.repository = UserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both ids go in as null and isCreator as false, with this object as the continuation.
        return this.repository.getMembersForSharedBoard(null, null, false, this);
    }
}
