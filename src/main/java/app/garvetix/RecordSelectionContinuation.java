/*
 * Continuation for GarveTixImpl.recordSelection: each resumption stores the value, sets label's
 * sign bit and re-enters recordSelection with itself.
 */
package app.garvetix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

/**
 * The annotation's l array has two entries, one per suspension point of recordSelection, which the
 * coroutine debug tooling uses to show where it is paused.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.data.api.GarveTixImpl", f = "GarveTixImpl.kt", l = {611, 628}, m = "recordSelection")
public final class RecordSelectionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GarveTixImpl server;

    public RecordSelectionContinuation(GarveTixImpl server, ContinuationImpl completion) {
        super(completion);
        this.server = server;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // high bit marks a resumed call for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        return this.server.recordSelection(null, null, null, null, this);
    }
}
