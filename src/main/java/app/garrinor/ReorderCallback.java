/*
 * Drag-reorder callback that takes the from and to indices. When they differ, it reads the current
 * UI content, treats the item at the target index as the moved one and the item after it as its
 * successor, and launches KeyReorderDoneCoroutine on the view model's scope.
 */
package app.garrinor;

import app.content.adapter.FolderItemState;
import androidx.lifecycle.ViewModelKt;
import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReorderCallback implements Function2 {
    public final FolderFragment host;

    public ReorderCallback(FolderFragment host) {
        this.host = host;
    }

    @Override
    public Object invoke(Object from, Object to) {
        CalvoRiaViewModel viewModel = this.host.getViewModel();
        int fromIndex = (Integer) from;
        int toIndex = (Integer) to;
        if(fromIndex != toIndex) {
            List<FolderItemState> content = viewModel.uiState.getValue().getContent();
            // The item at toIndex is taken as the moved one, so the content list must already show
            // the move. A toIndex outside the list throws.
            FolderItem movedItem = content.get(toIndex).folderItem;
            ++toIndex;
            // There is no successor when the item lands last: moving to index 3 of four items
            // gives null.
            FolderItem nextItem = toIndex >= content.size() ? null : content.get(toIndex).folderItem;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KeyReorderDoneCoroutine(viewModel, movedItem, nextItem, null));
            return Unit.INSTANCE;
        }

        return Unit.INSTANCE;
    }
}
