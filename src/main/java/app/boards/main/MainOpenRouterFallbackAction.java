/*
 * On invoke, makes the same router call as MainOpenRouterAction: setPendingMedia with
 * UpsellSource.BranoZoBanner and nulls for the other two arguments.
 */
package app.boards.main;


import app.monetization.UpsellSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainOpenRouterFallbackAction implements Function0 {
    public final MainFragment $screen;

    public MainOpenRouterFallbackAction(MainFragment mainFragment) {
        this.$screen = mainFragment;
    }

    @Override
    public final Object invoke() {
        this.$screen.getRootRouter().setPendingMedia(UpsellSource.BranoZoBanner.INSTANCE, null, null);
        return Unit.INSTANCE;
    }
}
