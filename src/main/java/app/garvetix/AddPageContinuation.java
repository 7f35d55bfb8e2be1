/*
 * Carries a paused GarveTixImpl.addPage call: invokeSuspend stores the awaited outcome in result,
 * sets the sign bit of label and calls addPage again with this object.
 */
package app.garvetix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.api.GarveTixImpl", f = "GarveTixImpl.kt", l = 232, m = "addPage")
public final class AddPageContinuation extends ContinuationImpl {
    public GarveTixImpl serverRef;
    public int label;
    public Object result;
    public final GarveTixImpl server;

    public AddPageContinuation(GarveTixImpl server, ContinuationImpl completion) {
        super(completion);
        this.server = server;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // high bit marks a resumed call for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        // Every input is null or false, so the re-entered addPage has only this object's fields to
        // resume from.
        return this.server.addPage(null, null, null, null, null, false, this);
    }
}
