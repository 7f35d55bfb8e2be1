/*
 * Keeps the state of a suspended GarveTixImpl.copyBoard call; invokeSuspend saves the value it is
 * resumed with, marks label and hands itself back to copyBoard.
 */
package app.garvetix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.api.GarveTixImpl", f = "GarveTixImpl.kt", l = 786, m = "copyBoard")
public final class CopyBoardContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GarveTixImpl server;

    public CopyBoardContinuation(GarveTixImpl server, ContinuationImpl completion) {
        super(completion);
        this.server = server;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // high bit marks a resumed call for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        // Both string arguments are null here, so the resumed copyBoard gets its progress only
        // through this object's fields.
        return this.server.copyBoard(null, null, this);
    }
}
