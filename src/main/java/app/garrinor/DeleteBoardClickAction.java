/*
 * Handles the delete-board click for a FolderFragment, either by asking for confirmation or by
 * deleting at once.
 */
package app.garrinor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeleteBoardClickAction implements Function0 {
    public final FolderFragment fragment;

    public DeleteBoardClickAction(FolderFragment calvoRiaFragment) {
        this.fragment = calvoRiaFragment;
    }

    @Override
    public final Object invoke() {
        CalvoRiaViewModel viewModel = this.fragment.getViewModel();
        // With one or more members, an alert is raised through a state update. With zero members,
        // the board is deleted and then the screen navigates back.
        if (viewModel.getMessagesState().allMembers > 0) {
            viewModel.updateUiState((Function2) new DeleteBoardConfirmedSuspend(2, null));
        } else {
            viewModel.deleteBoard();
            viewModel.goBack();
        }
        return Unit.INSTANCE;
    }
}
