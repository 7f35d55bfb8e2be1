/*
 * Saves values and a resume label for buildUiItems, and calls it again with null arguments and
 * this object when resumed.
 */
package app.garrinor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.effects.ContentMode;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel", f = "CalvoRiaViewModel.kt", l = {1603, 1605}, m = "updateMenuItems")
public final class UpdateMenuItemsContinuation extends ContinuationImpl {
    public Object savedValue;
    public List savedItems;
    public ContentMode mode;
    public Ef.b_2 firstList;
    public Ef.b_2 secondList;
    public Object result;
    // invokeSuspend sets its top bit before re-entry, so label 1 becomes -2147483647; setting it
    // again changes nothing.
    public int label;
    public final CalvoRiaViewModel viewModel;

    public UpdateMenuItemsContinuation(CalvoRiaViewModel calvoRiaViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = calvoRiaViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // The resume value is stored here before buildUiItems is re-entered, so it is available
        // through this object.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.buildUiItems(null, null, this);
    }
}
