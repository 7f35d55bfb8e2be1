/*
 * Keeps the suspended state of GarveTixImpl.getPagesTemplates; invokeSuspend stores the value it
 * was resumed with, sets the top bit of label and invokes getPagesTemplates again with itself.
 */
package app.garvetix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.api.GarveTixImpl", f = "GarveTixImpl.kt", l = 727, m = "getPagesTemplates")
public final class GetPagesTemplatesContinuation extends ContinuationImpl {
    /**
     * Resume state; because the sign bit is ORed in, a state of 2 reads as -2147483646 after
     * resumption.
     */
    public int label;
    public Object result;
    public final GarveTixImpl server;

    public GetPagesTemplatesContinuation(GarveTixImpl server, ContinuationImpl completion) {
        super(completion);
        this.server = server;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // high bit marks a resumed call for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        return this.server.getPagesTemplates(this);
    }
}
