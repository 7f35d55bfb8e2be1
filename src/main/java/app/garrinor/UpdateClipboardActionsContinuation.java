/*
 * Stores the receiver, two flags, the last result and a resume label for getClipboardActions, and
 * re-enters that method when resumed.
 */
package app.garrinor;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel", f = "CalvoRiaViewModel.kt", l = {1840, 1841, 1842}, m = "updateClipboardActions")
public final class UpdateClipboardActionsContinuation extends ContinuationImpl {
    public CalvoRiaViewModel receiver;
    public boolean firstFlag;
    public boolean secondFlag;
    public Object result;
    public int label;
    // The fixed target of every re-entry; receiver is a separate, mutable field.
    public final CalvoRiaViewModel viewModel;

    public UpdateClipboardActionsContinuation(CalvoRiaViewModel calvoRiaViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = calvoRiaViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets the sign bit, so label 2 becomes -2147483646; a label
        // that is already negative is unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.getClipboardActions(this);
    }
}
