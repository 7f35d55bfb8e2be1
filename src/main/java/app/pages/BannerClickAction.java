package app.pages;

import R.T1_2;

import androidx.compose.runtime.MutableState;

import analytics2.AnalyticsHelper;

import app.analytics2.EventFactoryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nh.f_2;

/**
 * Banner click. It logs the event, then always passes BannerClickTracker to ih.i_2.b; unlike
 * add-content, no permission check gates it.
 */
public final class BannerClickAction implements Function0 {
    public final T1_2 $drawerState;
    public final f_2 $scope;
    public final MutableState $visibleState;
    public final PagesViewModel viewModel;

    public BannerClickAction(PagesViewModel pagesViewModel, f_2 coroutineScope, MutableState mutableState, T1_2 drawerState) {
        this.viewModel = pagesViewModel;
        this.$scope = coroutineScope;
        this.$visibleState = mutableState;
        this.$drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        PagesViewModel pagesViewModel = this.viewModel;
        f_2 coroutineScope = this.$scope;
        MutableState mutableState = this.$visibleState;
        T1_2 drawerState = this.$drawerState;
        // Throws if viewModel is null, before the event is logged.
        pagesViewModel.getClass();
        AnalyticsHelper.logAnalyticsEvent(EventFactoryKt.toEvent("app_page_banner_click"), false);
        ih.i_2.b(coroutineScope, null, new BannerClickTracker(pagesViewModel, mutableState, drawerState, null), 3);
        return Unit.INSTANCE;
    }
}
