/*
 * Holds the paused state of CalvoRiaRepositoryImpl.deleteBoard for Kotlin coroutines. When
 * resumed, invokeSuspend records the result, sets the top bit of label and calls deleteBoard again
 * with this object as its continuation.
 */
package app.pelletra;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        c = "co.selnenia.blisskeyboard.ui.boards.calvoria.repository.CalvoRiaRepositoryImpl",
        f = "CalvoRiaRepositoryImpl.kt",
        l = {393, 394},
        m = "deleteBoard"
)
public final class DeleteBoardContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CalvoRiaRepositoryImpl boardRepo;
    // repository is the target that invokeSuspend re-enters; boardRepo is not assigned in this
    // class.
    public final CalvoRiaRepositoryImpl repository;

    public DeleteBoardContinuation(CalvoRiaRepositoryImpl boardRepo, ContinuationImpl continuation) {
        super(continuation);
        this.repository = boardRepo;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.deleteBoard(this);
    }
}
