/*
 * Coroutine frame for KeyboardShareManager.getAvailableShares. When resumed, invokeSuspend saves
 * the resume value in result, flags label and calls getAvailableShares again with this frame, so
 * the method can pick up where it suspended.
 */
package app.ime;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ims.ImsViewModel", f = "KeyboardShareManager.kt", l = {266}, m = "getAvailableShares")
public final class GetAvailableSharesContinuation extends ContinuationImpl {
    public Object result;
    public final KeyboardShareManager viewModel;
    public int label = 0;

    public GetAvailableSharesContinuation(KeyboardShareManager ims, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = ims;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        Object availableShares;
        this.result = obj;
        // The sign bit of label is the Kotlin marker for a resumed frame.
        this.label |= Integer.MIN_VALUE;
        // Leading arguments are null; the result or suspension marker is returned as is.
        availableShares = this.viewModel.getAvailableShares(null, null, this);
        return availableShares;
    }
}
