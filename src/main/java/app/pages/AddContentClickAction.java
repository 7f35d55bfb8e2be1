package app.pages;

import R.T1_2;

import androidx.compose.runtime.MutableState;

import analytics2.AnalyticsHelper;

import app.analytics2.EventFactoryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nh.f_2;

/**
 * Add-content click. It always logs the event, then passes FormContentLambda to ih.i_2.b only if
 * isAllowed returns true.
 */
public final class AddContentClickAction implements Function0 {
    public final Function0 $isAllowed;
    public final f_2 $scope;
    public final MutableState $visibleState;
    public final PagesViewModel viewModel;
    public final T1_2 drawerState;

    public AddContentClickAction(PagesViewModel pagesViewModel, Function0 function0, f_2 coroutineScope, MutableState mutableState, T1_2 drawerState) {
        this.viewModel = pagesViewModel;
        this.$isAllowed = function0;
        this.$scope = coroutineScope;
        this.$visibleState = mutableState;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        // Throws if viewModel is null, before anything is logged.
        this.viewModel.getClass();
        // This is logged before the permission check, so refused attempts are counted too.
        AnalyticsHelper.logAnalyticsEvent(EventFactoryKt.toEvent("app_page_add_content_click"), false);
        if (((Boolean) this.$isAllowed.invoke()).booleanValue()) {
            f_2 coroutineScope = this.$scope;
            ih.i_2.b(coroutineScope, null, new FormContentLambda(null, this.drawerState, this.$visibleState), 3);
        }
        return Unit.INSTANCE;
    }
}
