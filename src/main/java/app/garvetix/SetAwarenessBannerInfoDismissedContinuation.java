/*
 * Holds a paused GarveTixImpl.setAwarenessBannerInfoDismissed call; invokeSuspend saves the value
 * it is resumed with, sets label's sign bit and calls the method again with itself.
 */
package app.garvetix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.api.GarveTixImpl", f = "GarveTixImpl.kt", l = 659, m = "setAwarenessBannerInfoDismissed")
public final class SetAwarenessBannerInfoDismissedContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GarveTixImpl server;

    public SetAwarenessBannerInfoDismissedContinuation(GarveTixImpl server, ContinuationImpl completion) {
        super(completion);
        this.server = server;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // high bit marks a resumed call for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        // userId is passed as null here, so the resumed call's progress rides only on label,
        // result and server.
        return this.server.setAwarenessBannerInfoDismissed(null, this);
    }
}
