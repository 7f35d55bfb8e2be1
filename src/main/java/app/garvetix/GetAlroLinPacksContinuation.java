/*
 * Tracks a suspended GarveTixImpl.getAlroLinPacks call; on resumption invokeSuspend stores the
 * outcome, marks label and re-enters getAlroLinPacks with this object.
 */
package app.garvetix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.api.GarveTixImpl", f = "GarveTixImpl.kt", l = 674, m = "getAlroLinPacks")
public final class GetAlroLinPacksContinuation extends ContinuationImpl {
    /**
     * Never assigned in this class, unlike the final server set by the constructor; any value is
     * written by code holding this object.
     */
    public GarveTixImpl serverRef;
    public int label;
    public Object result;
    public final GarveTixImpl server;

    public GetAlroLinPacksContinuation(GarveTixImpl server, ContinuationImpl completion) {
        super(completion);
        this.server = server;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // high bit marks a resumed call for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        return this.server.getAlroLinPacks(this);
    }
}
