/*
 * Two actions share this class and the kind given at construction picks one. Kind 0 treats target
 * as a FolderFragment: it hands ShareVideoDismissCoroutine to the view model's updateUiState and,
 * if a folder item is selected, launches ShareKeyCoroutine for it in the view model's scope. Any
 * other kind treats target as a MutableState and sets it to false.
 */
package app.garrinor;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;

public final class CalvoRiaActionRunner implements Function0 {
    public final int kind;
    /**
     * The object's type depends on kind. If the two do not match, the cast in invoke throws
     * ClassCastException.
     */
    public final Object target;

    public CalvoRiaActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CalvoRiaViewModel viewModel = ((FolderFragment) this.target).getViewModel();
                viewModel.updateUiState(new ShareVideoDismissCoroutine(viewModel, null));
                FolderItem selectedFolderItem = viewModel.getSelectedFolderItem();
                // With no selected item, only the UI state update happens and no coroutine is
                // launched.
                if (selectedFolderItem != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareKeyCoroutine(null, selectedFolderItem, viewModel));
                }
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
