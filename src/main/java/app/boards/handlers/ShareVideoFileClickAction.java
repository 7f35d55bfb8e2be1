/*
 * Handles the share-as-file click. It logs an analytics event, launches
 * ShareVideoMenuDismissAction on the given scope for the sheet state, and then calls onShared.
 */
package app.boards.handlers;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;


import analytics2.AnalyticsHelper;

import app.analytics2.EventFactoryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.ModalBottomSheetState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ShareVideoFileClickAction implements Function0 {
    public final ShareVideoViewModel analytics;
    public final CoroutineScope scope;
    public final Function0 onShared;
    public final ModalBottomSheetState state;

    public ShareVideoFileClickAction(final ShareVideoViewModel analytics, final CoroutineScope scope, final Function0 onShared, final ModalBottomSheetState state) {
        this.analytics = analytics;
        this.scope = scope;
        this.onShared = onShared;
        this.state = state;
    }

    public Object invoke() {
        // These getClass calls only force a NullPointerException if analytics or
        // AnalyticsHelper.INSTANCE is null.
        this.analytics.getClass();
        AnalyticsHelper.INSTANCE.getClass();
        // The event is logged before any UI work, so it is recorded even if the launch or the
        // callback throws.
        AnalyticsHelper.logAnalyticsEvent(EventFactoryKt.toEvent("app_share_video_file_click"), false);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareVideoMenuDismissAction(this.state));
        // launch does not wait for the coroutine, so onShared can run before the dismiss action
        // completes.
        this.onShared.invoke();
        return Unit.INSTANCE;
    }
}
