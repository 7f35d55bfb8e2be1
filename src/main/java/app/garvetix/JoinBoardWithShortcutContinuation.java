/*
 * Carries a suspended GarveTixImpl.joinBoardWithShortcut call: invokeSuspend saves the delivered
 * value, marks label and calls the method again with itself as continuation.
 */
package app.garvetix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.api.GarveTixImpl", f = "GarveTixImpl.kt", l = 772, m = "joinBoardWithShortcut")
public final class JoinBoardWithShortcutContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GarveTixImpl server;

    public JoinBoardWithShortcutContinuation(GarveTixImpl server, ContinuationImpl completion) {
        super(completion);
        this.server = server;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // high bit marks a resumed call for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        // The shortcut argument is null, so on re-entry the call's state comes only from this
        // object.
        return this.server.joinBoardWithShortcut(null, this);
    }
}
