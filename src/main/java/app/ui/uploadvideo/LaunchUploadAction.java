package app.ui.uploadvideo;

import androidx.compose.material3.DrawerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kicks off the subscription check without waiting for it to finish.
 */
public final class LaunchUploadAction implements Function0 {
    public final coroutines.CoroutineScope scope;
    public final VideoPreviewFragment fragment;
    public final runtime.MutableState visibleState;
    public final DrawerState drawerState;

    public LaunchUploadAction(coroutines.CoroutineScope scope, VideoPreviewFragment fragment, runtime.MutableState visibleState,
            DrawerState drawerState) {
        this.scope = scope;
        this.fragment = fragment;
        this.visibleState = visibleState;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        VideoPreviewFragment fragment = this.fragment;
        coroutines.CoroutineScope scope = this.scope;
        runtime.MutableState visibleState = this.visibleState;
        DrawerState drawerState = this.drawerState;
        // Every invoke launches a new SubscriptionCheckCoroutine in scope, so repeated calls start
        // repeated checks running side by side.
        builders.CoroutineLauncher.launch(scope, null, new VideoPreviewFragment.SubscriptionCheckCoroutine(fragment, scope, visibleState, drawerState, null), 3);
        return Unit.INSTANCE;
    }
}
