/*
 * Click handler that starts a coroutine in the captured scope. The coroutine runs
 * VideoPreviewFragment.SubscriptionCheckCoroutine with the fragment, scope, visibility state and
 * drawer state. invoke returns at once, and the work continues asynchronously and is cancelled if
 * the scope is.
 */
package app.ui.uploadvideo;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchUploadAction implements Function0 {
    public final CoroutineScope scope;
    public final VideoPreviewFragment fragment;
    public final MutableState visibleState;
    public final ModalBottomSheetState drawerState;

    public LaunchUploadAction(CoroutineScope scope, VideoPreviewFragment fragment, MutableState visibleState,
            ModalBottomSheetState drawerState) {
        this.scope = scope;
        this.fragment = fragment;
        this.visibleState = visibleState;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        VideoPreviewFragment fragment = this.fragment;
        CoroutineScope scope = this.scope;
        MutableState visibleState = this.visibleState;
        ModalBottomSheetState drawerState = this.drawerState;
        // EmptyCoroutineContext keeps the scope's own context, and CoroutineStart.DEFAULT
        // schedules the coroutine immediately. Each call launches a new coroutine, so repeated
        // clicks run concurrently.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoPreviewFragment.SubscriptionCheckCoroutine(fragment, scope, visibleState, drawerState, null));
        return Unit.INSTANCE;
    }
}
