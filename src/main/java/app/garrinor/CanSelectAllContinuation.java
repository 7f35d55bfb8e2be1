/*
 * Resume object for the suspending CalvoRiaViewModel.canSelectAll, carrying the resumed value and
 * the label between calls.
 */
package app.garrinor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel", f = "CalvoRiaViewModel.kt", l = {2248}, m = "canSelectAll")
public final class CanSelectAllContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final CalvoRiaViewModel viewModel;

    public CanSelectAllContinuation(CalvoRiaViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.value = result;
        // Stores the resumed value, sets the top bit of label and re-enters canSelectAll with this
        // same object, then passes its return value straight back.
        this.label |= 0x80000000;
        return CalvoRiaViewModel.canSelectAll(this.viewModel, this);
    }
}
