/*
 * Holds the paused state of GarveTixImpl.getAwarenessBannerInfo: invokeSuspend stores the value it
 * is resumed with, sets label's top bit and calls the method again with itself.
 */
package app.garvetix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.api.GarveTixImpl", f = "GarveTixImpl.kt", l = 644, m = "getAwarenessBannerInfo")
public final class GetAwarenessBannerInfoContinuation extends ContinuationImpl {
    /**
     * Which suspension point to resume at; after resumption the sign bit is set, so 0 becomes
     * -2147483648.
     */
    public int label;
    public Object result;
    public final GarveTixImpl server;

    public GetAwarenessBannerInfoContinuation(GarveTixImpl server, ContinuationImpl completion) {
        super(completion);
        this.server = server;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // high bit marks a resumed call for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        return this.server.getAwarenessBannerInfo(this);
    }
}
