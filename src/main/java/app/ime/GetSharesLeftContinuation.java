/*
 * Coroutine frame for BoardsInputMethodService.getSharesLeft. Resuming stores the value in result,
 * sets the resumed flag on label and calls getSharesLeft with this frame, returning whatever it
 * yields.
 */
package app.ime;

import co.selnenia.blisskeyboard.ims.BoardsInputMethodService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ims.BoardsInputMethodService", f = "BoardsInputMethodService.kt", l = {735}, m = "getSharesLeft")
public final class GetSharesLeftContinuation extends ContinuationImpl {
    public Object result;
    public final BoardsInputMethodService service;
    public int label = 0;

    public GetSharesLeftContinuation(BoardsInputMethodService boardsInputMethodService, ContinuationImpl continuation) {
        super(continuation);
        this.service = boardsInputMethodService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        Object sharesLeft;
        this.result = obj;
        // Sign bit set per the Kotlin convention for a frame being resumed rather than a new call.
        this.label |= Integer.MIN_VALUE;
        // getSharesLeft takes only the continuation, so this frame is its sole argument.
        sharesLeft = this.service.getSharesLeft(this);
        return sharesLeft;
    }
}
