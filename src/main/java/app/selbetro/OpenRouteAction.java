/*
 * Click action that tries to open the board through the router without any permission check,
 * passing false as the fourth argument and canEditBoard as the fifth.
 */
package app.selbetro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenRouteAction implements Function0<Object> {
    public final ShareBoardMethodPageState arguments;

    public final SelbeTroFragment fragment;

    public OpenRouteAction(SelbeTroFragment fragment, ShareBoardMethodPageState shareBoardMethodPageState) {
        this.fragment = fragment;
        this.arguments = shareBoardMethodPageState;
    }

    @Override
    public final Object invoke() {
        ShareBoardMethodPageState args = this.arguments;
        String boardOwnerId = args.boardOwnerId;
        String boardId = args.boardId;
        String currentSelbeTroId = args.boardSharerId;
        boolean boardNavigationAllowed = args.canEditBoard;
        // Nothing happens when the owner or board id is null.
        if (boardOwnerId != null && boardId != null) {
            this.fragment.getRouter().showMessage(boardOwnerId, boardId, currentSelbeTroId, false, boardNavigationAllowed);
        }
        return Unit.INSTANCE;
    }
}
