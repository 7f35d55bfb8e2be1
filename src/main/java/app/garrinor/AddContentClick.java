/*
 * Handles the add-content action for a FolderFragment by reading the view model's latest UI state.
 * An inactive board gets the inactive-board screen. On an active pages board it opens the add flow
 * for the current board and folder. Any other active board marks the tooltip as shown and pushes a
 * loading-state update.
 */
package app.garrinor;

import analytics2.AnalyticsHelper;
import app.analytics2.EventFactoryKt;
import board.editor.CalvoRiaUiState;
import co.selnenia.blisskeyboard.data.models.content.Board;
import co.selnenia.blisskeyboard.data.models.content.Folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddContentClick implements Function0 {
    public final FolderFragment host;

    public AddContentClick(FolderFragment host) {
        this.host = host;
    }

    @Override
    public Object invoke() {
        CalvoRiaViewModel viewModel = this.host.getViewModel();
        // Activation is read from the latest uiState value. The click is logged only for active
        // boards, and before the board type is checked.
        if(((CalvoRiaUiState)viewModel.uiState.getValue()).boardActivationStatus.isActive) {
            AnalyticsHelper.INSTANCE.logAnalyticsEvent(EventFactoryKt.toEvent("app_add_content_click"), false);
            if(viewModel.isPagesBoard()) {
                String folderId = null;
                Board board = viewModel.board;
                String boardUid = board == null ? null : board.getBoardUid();
                Folder folder = viewModel.folder;
                if(folder != null) {
                    folderId = folder.getId();
                }

                // Both ids must be present. If the board or the folder is null, the click is
                // logged but nothing else happens, and control falls through to the final return.
                if(boardUid != null && folderId != null) {
                    viewModel.updateUiState(new FabClickedUpdate(null, boardUid, folderId, viewModel));
                    return Unit.INSTANCE;
                }
            }
            else {
                viewModel.prefsRepository.markTooltipShown();
                viewModel.updateUiState(new LoadStateUpdate(viewModel, null));
                return Unit.INSTANCE;
            }
        }
        else {
            viewModel.showInactiveBoard("add");
            return Unit.INSTANCE;
        }

        return Unit.INSTANCE;
    }
}
