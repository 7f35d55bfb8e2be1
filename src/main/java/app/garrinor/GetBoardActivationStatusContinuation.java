package app.garrinor;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation that keeps getBoardActivationStatus's local state across its one suspension point.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel", f = "CalvoRiaViewModel.kt", l = {2231}, m = "getBoardActivationStatus")
public final class GetBoardActivationStatusContinuation extends ContinuationImpl {
    // The view model saved across the suspension.
    public CalvoRiaViewModel L$0;
    // The value this continuation was resumed with, read by the re-entered call.
    public Object result;
    public final CalvoRiaViewModel this$0;
    public int label;

    public GetBoardActivationStatusContinuation(CalvoRiaViewModel calvoRiaViewModel, Continuation<? super GetBoardActivationStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = calvoRiaViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit of label so the re-entered call can tell a resume from a first call.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with this same object so the saved state is reused.
        return CalvoRiaViewModel.getBoardActivationStatus(this.this$0, this);
    }
}
