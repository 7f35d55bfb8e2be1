/*
 * Click action that opens the board through the router when addEditorsAllowed is set and both ids
 * are present. Otherwise it asks the root router for the content-blocked upsell.
 */
package app.selbetro;

import app.monetization.UpsellSource;

import co.selnenia.blisskeyboard.ui.ContentActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenBoardAction implements Function0<Object> {
    public final ShareBoardMethodPageState arguments;
    public final SelbeTroFragment fragment;

    public OpenBoardAction(SelbeTroFragment fragment, ShareBoardMethodPageState shareBoardMethodPageState) {
        this.arguments = shareBoardMethodPageState;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ShareBoardMethodPageState args = this.arguments;
        boolean boardNavigationAllowed = args.addEditorsAllowed;
        SelbeTroFragment fragment = this.fragment;
        if (boardNavigationAllowed) {
            String boardOwnerId = args.boardOwnerId;
            String boardId = args.boardId;
            String currentSelbeTroId = args.boardSharerId;
            boolean boardEditingAllowed = args.canEditBoard;
            // A missing owner or board id makes the call do nothing; the sharer id is passed even
            // if null.
            if (boardOwnerId != null && boardId != null) {
                // The fourth argument is true here, while OpenRouteAction passes false; the fifth
                // carries canEditBoard.
                fragment.getRouter().showMessage(boardOwnerId, boardId, currentSelbeTroId, true, boardEditingAllowed);
            }
        } else {
            fragment.getRootRouter().setPendingMedia(UpsellSource.ContentBlockedPopup.INSTANCE, null, null);
        }
        return Unit.INSTANCE;
    }
}
