/*
 * Continuation of a paused GarveTixImpl.getOnboardingVideoUrl call: invokeSuspend keeps the
 * outcome in result, marks label and calls the method again with itself.
 */
package app.garvetix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.api.GarveTixImpl", f = "GarveTixImpl.kt", l = 844, m = "getOnboardingVideoUrl")
public final class GetOnboardingVideoUrlContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GarveTixImpl server;

    public GetOnboardingVideoUrlContinuation(GarveTixImpl server, ContinuationImpl completion) {
        super(completion);
        this.server = server;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // high bit marks a resumed call for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        // locale is null here, so the only state reaching the resumed call is this object's
        // fields.
        return this.server.getOnboardingVideoUrl(null, this);
    }
}
