/*
 * Two callbacks chosen by kind. Kind 0 handles a click on the limit-reached popup: it logs the
 * click, asks the root router to open the ShareFolder upsell, and clears the popup flag. Any other
 * kind launches MainPreviewEffectSecond in the given scope with the bottom sheet state.
 */
package app.boards.destination;

import androidx.compose.material.ModalBottomSheetState;

import androidx.compose.runtime.MutableState;

import analytics2.AnalyticsHelper;

import app.analytics2.EventFactoryKt;
import app.monetization.UpsellSource;
import app.pages.MainPreviewEffectSecond;

import co.selnenia.blisskeyboard.ui.ContentActions;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchAction implements Function0 {
    final public int kind;
    final public Object owner;
    final public Object target;

    /**
     * The kind value decides the types: 0 expects BoardDestinationFragment and MutableState, and
     * any other value expects CoroutineScope and ModalBottomSheetState.
     */
    public LaunchAction(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    final public Object invoke() {
        switch (this.kind) {
            case 0:
                return invoke0();
            default:
                return invoke1();
        }
    }

    final private Object invoke1() {
        CoroutineScope scope = (CoroutineScope) this.owner;
        ModalBottomSheetState drawerState = (ModalBottomSheetState) this.target;

        // Launched with an empty extra context and default start, so the coroutine runs on the
        // scope's own context. It is scheduled at once, and this call returns without waiting for
        // it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainPreviewEffectSecond(drawerState));

        return Unit.INSTANCE;
    }

    final private Object invoke0() {
        BoardDestinationFragment fragment;
        MutableState flagState;
        fragment = (BoardDestinationFragment) this.owner;
        flagState = (MutableState) this.target;

        // Only a null check on the view model. It throws before logging if getViewModel returns
        // null.
        fragment.getViewModel().getClass();

        AnalyticsHelper.INSTANCE.logAnalyticsEvent(
                EventFactoryKt.toEvent("app_limit_reached_popup_click"), false
        );

        fragment.getRootRouter().setPendingMedia(UpsellSource.ShareFolder.INSTANCE, null, null);

        // The flag is cleared last, after the click is logged and the upsell is requested.
        flagState.setValue(Boolean.FALSE);

        return Unit.INSTANCE;
    }
}
