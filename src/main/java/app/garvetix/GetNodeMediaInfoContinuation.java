/*
 * Saves a suspended GarveTixImpl.getNodeMediaInfo call; invokeSuspend records the value it is
 * resumed with, flags label and re-enters the method passing itself.
 */
package app.garvetix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.api.GarveTixImpl", f = "GarveTixImpl.kt", l = 823, m = "getNodeMediaInfo")
public final class GetNodeMediaInfoContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GarveTixImpl server;

    public GetNodeMediaInfoContinuation(GarveTixImpl server, ContinuationImpl completion) {
        super(completion);
        this.server = server;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // high bit marks a resumed call for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        // boardId, pageId and nodeId arrive as null, so the resumed call's state comes only from
        // label, result and server.
        return this.server.getNodeMediaInfo(null, null, null, this);
    }
}
