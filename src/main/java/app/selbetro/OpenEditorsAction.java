/*
 * Click action for adding co-editors. With addEditorsAllowed set and both ids present, it logs an
 * AddMembersScreenViewEvent in the CO_EDITORS category and calls router.showSnackbar. Without that
 * flag it sends the root router the content-blocked upsell.
 */
package app.selbetro;

import analytics2.AnalyticsHelper;

import app.analytics2.EventCategory;
import app.analytics5.AddMembersScreenViewEvent;
import app.monetization.UpsellSource;

import co.selnenia.blisskeyboard.ui.ContentActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenEditorsAction implements Function0<Object> {
    public final ShareBoardMethodPageState arguments;

    public final SelbeTroFragment fragment;

    public OpenEditorsAction(SelbeTroFragment fragment, ShareBoardMethodPageState shareBoardMethodPageState) {
        this.arguments = shareBoardMethodPageState;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ShareBoardMethodPageState args = this.arguments;
        boolean addEditorsAllowed = args.addEditorsAllowed;
        SelbeTroFragment fragment = this.fragment;
        if (addEditorsAllowed) {
            String boardOwnerId = args.boardOwnerId;
            String boardId = args.boardId;
            String currentSelbeTroId = args.boardSharerId;
            // If either id is null, both the analytics event and the navigation are skipped.
            if (boardOwnerId != null && boardId != null) {
                fragment.getViewModel().getClass();
                AddMembersScreenViewEvent event = new AddMembersScreenViewEvent(EventCategory.CO_EDITORS);
                // Logged before navigating, so the event is recorded even if showSnackbar throws.
                AnalyticsHelper.logAnalyticsEvent(event, false);
                fragment.getRouter().showSnackbar(boardOwnerId, boardId, currentSelbeTroId, true);
            }
        } else {
            // Same upsell call as OpenBoardAction makes when the flag is off.
            fragment.getRootRouter().setPendingMedia(UpsellSource.ContentBlockedPopup.INSTANCE, null, null);
        }
        return Unit.INSTANCE;
    }
}
