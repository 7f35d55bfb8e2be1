/*
 * Resume point for the action resolver's suspending load. When the awaited call completes, it
 * stores the result, marks itself as resuming and calls load again with itself as the
 * continuation, so that load can carry on from the step recorded in label.
 */
package app.actions2;

import app.boardinfo.BoardFolderInfo;
import app.boards.BoardData2;
import app.quota.ActionSpec;

import co.selnenia.blisskeyboard.data.models.content.Board;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
    c = "co.selnenia.blisskeyboard.services.actions.resolver.impl.usecases.ActionResolverUseCaseImpl",
    f = "ActionResolverUseCaseImpl.kt",
    l = {46},
    m = "invoke")
public final class ResolveActionContinuation extends ContinuationImpl {

    // Holds the value the suspended call resumed with, for load to read.
    public Object result;
    // Records the step load had reached when it suspended.
    public int label;
    public BoardData2 context;
    public ActionResolverImpl useCase;
    public BoardFolderInfo params;
    public ActionSpec action;
    public Board board;

    public final ActionResolverImpl outer;

    public ResolveActionContinuation(
        ActionResolverImpl outer,
        ContinuationImpl continuation) {

        super(continuation);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {

        this.result = obj;
        // Setting the sign bit tells load that this is a resumption through this object, not a new
        // call.
        this.label |= Integer.MIN_VALUE;

        // The arguments are null because a resuming call reads its state from this continuation.
        return this.outer.load(
            null,
            null,
            null,
            null,
            this);
    }

}
