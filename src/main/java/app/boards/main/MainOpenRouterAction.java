/*
 * Action that calls setPendingMedia on the fragment's root router with UpsellSource.BranoZoBanner
 * and two null arguments, then returns Unit.
 */
package app.boards.main;


import app.monetization.UpsellSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainOpenRouterAction implements Function0 {
    public final MainFragment $screen;

    public MainOpenRouterAction(MainFragment mainFragment) {
        this.$screen = mainFragment;
    }

    @Override
    public final Object invoke() {
        this.$screen.getRootRouter().setPendingMedia(UpsellSource.BranoZoBanner.INSTANCE, null, null);
        return Unit.INSTANCE;
    }
}
