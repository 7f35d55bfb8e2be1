/*
 * A no-argument callback whose behavior depends on kind. Kind 0 reads a LazyListState and returns
 * a boxed Float. Any other kind acts on a folder fragment's view model and returns Unit.
 */
package app.chatbot;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import app.garrinor.CalvoRiaViewModel;
import app.garrinor.FolderFragment;
import app.garrinor.TitleClickedCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;
import androidx.compose.foundation.lazy.LazyListState;
import kotlinx.coroutines.BuildersKt;

public final class ProgressOrAction implements Function0 {
    public final int kind;
    public final Object target;

    public ProgressOrAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            CalvoRiaViewModel viewModel = ((FolderFragment) this.target).getViewModel();
            // An inactive view model only shows the inactive-board message. The root-folder check
            // chooses which name key is passed.
            if (!viewModel.isActivated()) {
                viewModel.showInactiveBoard(viewModel.isRootFolder() ? "board_name" : "folder_name");
                return Unit.INSTANCE;
            }

            // An activated view model launches TitleClickedCoroutine in its own scope with default
            // start.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TitleClickedCoroutine(viewModel));
            return Unit.INSTANCE;
        }

        LazyListState layoutInfo = (LazyListState) this.target;
        // For example, index 2 with offset 45 gives 45 / 89, about 0.51. The result is not
        // clamped, so offsets above 89 give values over 1.
        int firstIndex = layoutInfo.getFirstVisibleItemIndex();
        // 0 on the first two items, the scroll offset over 89 on the third, 1 beyond it.
        return (firstIndex == 0 || firstIndex == 1) ? 0.0f : firstIndex != 2 ? 1.0f : ((float) layoutInfo.getFirstVisibleItemScrollOffset()) / 89.0f;
  }
}
