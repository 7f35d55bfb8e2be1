/*
 * Does the same routing as NavigateToPaywallAction but with the free-plan banner source. invoke
 * hands that source to the root router's setPendingMedia with both other arguments null.
 */
package app.boards.main;

import app.monetization.UpsellSource;
import co.selnenia.blisskeyboard.ui.ContentActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateToSecondScreenAction implements Function0 {
    public final MainFragment $fragment;

    public NavigateToSecondScreenAction(MainFragment mainFragment) {
        this.$fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$fragment.getRootRouter().setPendingMedia(UpsellSource.BranoZoFreePlanBanner.INSTANCE, null, null);
        return Unit.INSTANCE;
    }
}
