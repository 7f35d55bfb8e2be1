package app.garvetix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.api.GarveTixImpl", f = "GarveTixImpl.kt", l = 914, m = "branoZoStarted")
public final class BranoZoStartedContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GarveTixImpl server;

    public BranoZoStartedContinuation(GarveTixImpl server, ContinuationImpl completion) {
        // Resumed with the final result when branoZoStarted completes; its context also
        // becomes this continuation's.
        super(completion);
        this.server = server;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // high bit marks a resumed call for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        // Hands back this same object so the function continues where it left off.
        return this.server.branoZoStarted(this);
    }
}
