/*
 * Banner click action that asks the fragment's root router to open pending media for a banner
 * upsell source. The other two arguments are passed as null.
 */
package app.boards.main;

import app.monetization.UpsellSource;
import co.selnenia.blisskeyboard.ui.ContentActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateToPaywallAction implements Function0 {
    public final MainFragment $fragment;

    public NavigateToPaywallAction(MainFragment mainFragment) {
        this.$fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$fragment.getRootRouter().setPendingMedia(UpsellSource.BranoZoBanner.INSTANCE, null, null);
        return Unit.INSTANCE;
    }
}
