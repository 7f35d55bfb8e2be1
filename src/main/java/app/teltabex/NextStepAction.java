/*
 * Advances the board to its next tab while the footer button is not hidden. On the last tab it
 * first refreshes the board state and then reselects that same tab.
 */
package app.teltabex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.firstboard.BoardTab;
import app.firstboard.FirstBoardUiState;
import app.firstboard.ItemVisibility;

public final class NextStepAction implements Function0 {
    public final FirstBoardUiState state;
    public final RepliesBoardFragment viewModel;

    public NextStepAction(FirstBoardUiState firstBoardUiState, RepliesBoardFragment repliesBoardFragment) {
        this.state = firstBoardUiState;
        this.viewModel = repliesBoardFragment;
    }

    @Override
    public final Object invoke() {
        if (this.state.footerButtonState != ItemVisibility.HIDDEN) {
            FirstBoardViewModel boardViewModel = this.viewModel.getViewModel();
            // The last tab has ordinal values().length - 1. For example, with three tabs, ordinal
            // 2 triggers refreshBoardState.
            if (boardViewModel.getState().activeCard.ordinal() == BoardTab.values().length - 1) {
                boardViewModel.refreshBoardState();
            }
            // Advance to the next tab, staying on the last one
            BoardTab[] values = BoardTab.values();
            // Reads the state again after any refresh. With three tabs, ordinal 1 selects tab 2,
            // and ordinal 2 selects tab 2 again, so the index never passes the array end.
            boardViewModel.selectTab(values[boardViewModel.getState().activeCard.ordinal() + 1 < values.length ? boardViewModel.getState().activeCard.ordinal() + 1 : boardViewModel.getState().activeCard.ordinal()]);
        }
        return Unit.INSTANCE;
    }
}
