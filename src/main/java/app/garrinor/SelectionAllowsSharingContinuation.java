/*
 * Holds saved locals and the resume label for selectionAllowsSharing, so that call can continue
 * after suspending.
 */
package app.garrinor;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel", f = "CalvoRiaViewModel.kt", l = {1832}, m = "selectionAllowsSharing")
public final class SelectionAllowsSharingContinuation extends ContinuationImpl {
    public ArrayList items;
    public int index;
    public Object result;
    // Resume position; invokeSuspend sets its top bit before each re-entry.
    public int label;
    public final CalvoRiaViewModel viewModel;

    public SelectionAllowsSharingContinuation(CalvoRiaViewModel calvoRiaViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = calvoRiaViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the top bit turns label 1 into -2147483647. The method is then re-entered with
        // null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.selectionAllowsSharing(null, null, this);
    }
}
