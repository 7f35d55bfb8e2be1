/*
 * Banner click handler that hands the view model, the visibility state and the sheet state to a
 * BannerClickTracker coroutine in the captured scope, returning at once without waiting for it.
 */
package app.pages;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;


import androidx.compose.runtime.MutableState;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.ModalBottomSheetState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;


/**
 * Banner click. It always passes BannerClickTracker, which logs the event, to BuildersKt.b; unlike
 * add-content, no permission check gates it.
 */
public final class BannerClickAction implements Function0 {
    public final ModalBottomSheetState $drawerState;
    public final CoroutineScope $scope;
    public final MutableState $visibleState;
    public final PagesViewModel viewModel;

    /**
     * Stores the four captures; invoke reads them on each click, so one instance can start a new
     * launch per click.
     */
    public BannerClickAction(PagesViewModel pagesViewModel, CoroutineScope coroutineScope, MutableState mutableState, ModalBottomSheetState drawerState) {
        this.viewModel = pagesViewModel;
        this.$scope = coroutineScope;
        this.$visibleState = mutableState;
        this.$drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        PagesViewModel pagesViewModel = this.viewModel;
        CoroutineScope coroutineScope = this.$scope;
        MutableState mutableState = this.$visibleState;
        ModalBottomSheetState drawerState = this.$drawerState;
        // Throws if viewModel is null, before the tracker is launched.
        pagesViewModel.getClass();
        // A new BannerClickTracker is built per click and launched with CoroutineStart.DEFAULT, so
        // invoke does not wait for it to finish.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BannerClickTracker(pagesViewModel, mutableState, drawerState));
        return Unit.INSTANCE;
    }
}
