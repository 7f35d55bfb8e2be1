/*
 * State holder for a suspended GarveTixImpl.copyTemplate call: invokeSuspend records the result it
 * was resumed with, flags label and invokes copyTemplate again, passing itself as the
 * continuation.
 */
package app.garvetix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.api.GarveTixImpl", f = "GarveTixImpl.kt", l = 383, m = "copyTemplate")
public final class CopyTemplateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GarveTixImpl server;

    public CopyTemplateContinuation(GarveTixImpl server, ContinuationImpl completion) {
        super(completion);
        this.server = server;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // high bit marks a resumed call for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        // The four strings are null and isPublic is false, so progress reaches copyTemplate only
        // through label and result.
        return this.server.copyTemplate(null, null, null, null, false, this);
    }
}
