/*
 * Resumes a suspended GarveTixImpl.disablePaypalAuthorization call: invokeSuspend keeps the
 * delivered value in result, flags label and calls the method again with itself as its only
 * argument.
 */
package app.garvetix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.api.GarveTixImpl", f = "GarveTixImpl.kt", l = 894, m = "disablePaypalAuthorization")
public final class DisablePaypalAuthorizationContinuation extends ContinuationImpl {
    /**
     * Suspension state; resuming ORs in Integer.MIN_VALUE, so a state of 1 reads as -2147483647
     * afterwards.
     */
    public int label;
    public Object result;
    public final GarveTixImpl server;

    public DisablePaypalAuthorizationContinuation(GarveTixImpl server, ContinuationImpl completion) {
        super(completion);
        this.server = server;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // high bit marks a resumed call for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        return this.server.disablePaypalAuthorization(this);
    }
}
