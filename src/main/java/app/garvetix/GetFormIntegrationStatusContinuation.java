/*
 * Continuation for GarveTixImpl.getFormIntegrationStatus: invokeSuspend keeps the delivered
 * result, marks label as resumed and calls the method again with nulls for formId, userId and
 * boardId plus itself.
 */
package app.garvetix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.api.GarveTixImpl", f = "GarveTixImpl.kt", l = 864, m = "getFormIntegrationStatus")
public final class GetFormIntegrationStatusContinuation extends ContinuationImpl {
    /**
     * Not assigned here, unlike server, which the constructor sets once; code holding this object
     * may write it.
     */
    public GarveTixImpl serverRef;
    public int label;
    public Object result;
    public final GarveTixImpl server;

    public GetFormIntegrationStatusContinuation(GarveTixImpl server, ContinuationImpl completion) {
        super(completion);
        this.server = server;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // high bit marks a resumed call for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        return this.server.getFormIntegrationStatus(null, null, null, this);
    }
}
