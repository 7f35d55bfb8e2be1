/*
 * Coroutine continuation for ShareBoardMethodViewModel.isActionAllowed. On resume it stores the
 * result, flags label and calls isActionAllowed again with itself.
 */
package app.selbetro;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        c = "co.selnenia.blisskeyboard.ui.boards.contenteditor.shareboardmethod.ShareBoardMethodViewModel",
        f = "ShareBoardMethodViewModel.kt",
        l = {129},
        m = "isActionAllowed"
)
public final class IsActionAllowedContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ShareBoardMethodViewModel viewModel;

    public IsActionAllowedContinuation(ShareBoardMethodViewModel outerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = outerViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object value) {
        this.result = value;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the state in the low bits;
        // label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.isActionAllowed(null, this);
    }
}
