/*
 * Coroutine frame for KeyboardShareManager.checkAndShowBulkSharesBlocker. When the suspended call
 * resumes, invokeSuspend stores the resume value in result and calls that method again with this
 * frame, which continues from its saved label.
 */
package app.ime;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ims.ImsViewModel", f = "KeyboardShareManager.kt", l = {174}, m = "checkAndShowBulkSharesBlocker")
public final class CheckBulkSharesBlockerContinuation extends ContinuationImpl {
    public Object result;
    public final KeyboardShareManager viewModel;
    public int label = 0;
    public KeyboardShareManager model;

    public CheckBulkSharesBlockerContinuation(KeyboardShareManager ims, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = ims;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        Object checkAndShowBulkSharesBlocker;
        this.result = obj;
        // Sets the sign bit of label, the Kotlin convention that marks this frame as one being
        // resumed rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        // The first two arguments go in as null and this frame goes as the continuation; whatever
        // the method returns, including a suspension marker, is passed straight back.
        checkAndShowBulkSharesBlocker = this.viewModel.checkAndShowBulkSharesBlocker(null, null, this);
        return checkAndShowBulkSharesBlocker;
    }
}
