/*
 * Picks one of two routes from a flag captured when the action was created. When opened is false,
 * it asks the root router for the create-board homescreen upsell. When opened is true, it pops the
 * fragment's own router instead.
 */
package app.boards.main;

import co.selnenia.blisskeyboard.ui.ContentActions;
import app.monetization.UpsellSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteOrOpenAction implements Function0 {
    /**
     * This is a final copy, so every click uses the value from creation time and does not follow
     * later state changes.
     */
    public final boolean $opened;
    public final MainFragment $tmp0_rcvr;

    public RouteOrOpenAction(boolean z, MainFragment mainFragment) {
        this.$opened = z;
        this.$tmp0_rcvr = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z = this.$opened;
        MainFragment mainFragment = this.$tmp0_rcvr;
        if (!z) {
            mainFragment.getRootRouter().setPendingMedia(UpsellSource.CreateBoardHomescreen.INSTANCE, null, null);
        } else {
            mainFragment.getRouter().navigateBack(null);
        }
        return Unit.INSTANCE;
    }
}
