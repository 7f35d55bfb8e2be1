/*
 * Stores the suspended state of CalvoRiaRepositoryImpl.deleteKeys. On resumption invokeSuspend
 * saves the result, sets the sign bit of label and re-enters deleteKeys with a null list and this
 * object.
 */
package app.pelletra;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        c = "co.selnenia.blisskeyboard.ui.boards.calvoria.repository.CalvoRiaRepositoryImpl",
        f = "CalvoRiaRepositoryImpl.kt",
        l = {378, 382},
        m = "deleteKeys"
)
public final class DeleteKeysContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // keys and boardRepo are not set in this class; the re-entered call gets a null list, so only
    // these fields on this object can carry one.
    public List keys;
    public CalvoRiaRepositoryImpl boardRepo;
    public final CalvoRiaRepositoryImpl repository;

    public DeleteKeysContinuation(CalvoRiaRepositoryImpl boardRepo, ContinuationImpl continuation) {
        super(continuation);
        this.repository = boardRepo;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.deleteKeys((List)null, this);
    }
}
