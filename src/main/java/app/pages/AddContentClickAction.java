/*
 * Click handler for adding content: it logs an analytics event on every click, then calls the
 * isAllowed callback and, only on true, launches MainPagerContentSetter in the captured scope with
 * the visibility state and the bottom sheet state.
 */
package app.pages;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;


import androidx.compose.runtime.MutableState;

import analytics2.AnalyticsHelper;

import app.analytics2.EventFactoryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.ModalBottomSheetState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;


/**
 * Add-content click. It always logs the event, then passes FormContentLambda to BuildersKt.b only if
 * isAllowed returns true.
 */
public final class AddContentClickAction implements Function0 {
    /**
     * Must return a Boolean; a null result fails on unboxing and any other type fails the cast in
     * invoke.
     */
    public final Function0 $isAllowed;
    public final CoroutineScope $scope;
    public final MutableState $visibleState;
    public final PagesViewModel viewModel;
    public final ModalBottomSheetState drawerState;

    public AddContentClickAction(PagesViewModel pagesViewModel, Function0 function0, CoroutineScope coroutineScope, MutableState mutableState, ModalBottomSheetState drawerState) {
        this.viewModel = pagesViewModel;
        this.$isAllowed = function0;
        this.$scope = coroutineScope;
        this.$visibleState = mutableState;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        // Throws NullPointerException for a null viewModel before anything is logged.
        this.viewModel.getClass();
        // Logged before the check, so a click that isAllowed refuses is still counted.
        AnalyticsHelper.logAnalyticsEvent(EventFactoryKt.toEvent("app_page_add_content_click"), false);
        if (((Boolean) this.$isAllowed.invoke()).booleanValue()) {
            CoroutineScope coroutineScope = this.$scope;
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainPagerContentSetter(this.$visibleState, this.drawerState));
        }
        return Unit.INSTANCE;
    }
}
