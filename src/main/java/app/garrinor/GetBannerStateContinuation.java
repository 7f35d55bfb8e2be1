package app.garrinor;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation that keeps getBannerState's local state across its one suspension point.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel", f = "CalvoRiaViewModel.kt", l = {2259}, m = "getBannerState")
public final class GetBannerStateContinuation extends ContinuationImpl {
    // The view model saved across the suspension.
    public CalvoRiaViewModel L$0;
    public Object result;
    public final CalvoRiaViewModel this$0;
    public int label;

    public GetBannerStateContinuation(CalvoRiaViewModel calvoRiaViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = calvoRiaViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering, so the resumed call can tell this
        // re-entry from a first call.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with this same object so the saved fields are reused.
        return CalvoRiaViewModel.getBannerState(this.this$0, this);
    }
}
