/*
 * Suspended-state object for CalvoRiaRepositoryImpl.leaveBoard. Each resumption stores the result,
 * sets the sign bit of label and re-enters leaveBoard with a null item id and this object.
 */
package app.pelletra;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        c = "co.selnenia.blisskeyboard.ui.boards.calvoria.repository.CalvoRiaRepositoryImpl",
        f = "CalvoRiaRepositoryImpl.kt",
        l = {401, 402},
        m = "leaveBoard"
)
public final class LeaveBoardContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // boardRepo is never assigned here; repository, fixed at construction, is what invokeSuspend
    // calls.
    public CalvoRiaRepositoryImpl boardRepo;
    public final CalvoRiaRepositoryImpl repository;

    public LeaveBoardContinuation(CalvoRiaRepositoryImpl boardRepo, ContinuationImpl continuation) {
        super(continuation);
        this.repository = boardRepo;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.leaveBoard((String)null, this);
    }
}
