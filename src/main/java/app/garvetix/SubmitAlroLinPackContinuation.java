package app.garvetix;

import app.alrolin.PackSelectionCallback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.api.GarveTixImpl", f = "GarveTixImpl.kt", l = 698, m = "submitAlroLinPack")
public final class SubmitAlroLinPackContinuation extends ContinuationImpl {
    /**
     * Same type as the callback argument; nothing in this class writes it.
     */
    public PackSelectionCallback request;
    public int label;
    public Object result;
    public final GarveTixImpl server;

    public SubmitAlroLinPackContinuation(GarveTixImpl server, ContinuationImpl completion) {
        super(completion);
        this.server = server;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // high bit marks a resumed call for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        // pack and callback are @NotNull yet null here, so submitAlroLinPack must resume
        // from this object instead of reading them.
        return this.server.adoptPack(null, null, this);
    }
}
