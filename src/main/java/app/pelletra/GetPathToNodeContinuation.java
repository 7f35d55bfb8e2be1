/*
 * Carries the suspended state of CalvoRiaRepositoryImpl.getPathToNode. invokeSuspend stores the
 * resumed result, sets the top bit of label and calls getPathToNode again with a null node id and
 * this continuation.
 */
package app.pelletra;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        c = "co.selnenia.blisskeyboard.ui.boards.calvoria.repository.CalvoRiaRepositoryImpl",
        f = "CalvoRiaRepositoryImpl.kt",
        l = 642,
        m = "getPathToNode"
)
public final class GetPathToNodeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Unlike the other continuations here, it keeps no saved locals, only the repository it
     * resumes into.
     */
    public final CalvoRiaRepositoryImpl repository;

    public GetPathToNodeContinuation(CalvoRiaRepositoryImpl boardRepo, ContinuationImpl continuation) {
        super(continuation);
        this.repository = boardRepo;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getPathToNode((String)null, this);
    }
}
