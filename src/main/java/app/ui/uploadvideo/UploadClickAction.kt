package app.ui.uploadvideo

import app.galvonex.VisibilityState
import app.monetization.UpsellSource
import co.selnenia.blisskeyboard.ui.ContentActions
import androidx.compose.material3.DrawerState
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScope

/**
 * Only the Normal state launches ResetDelayCoroutine; every other state takes the upsell path with
 * ShareVideo as its source.
 */
class UploadClickAction(
    val state: VisibilityState,
    val scope: CoroutineScope,
    val router: VideoPreviewFragment,
    val dataSource: DrawerState
) : Function0<Unit> {
    override fun invoke() {
        if (state == VisibilityState.Normal) {
            BuildersKt.b(scope, null, VideoPreviewFragment.ResetDelayCoroutine(dataSource, null), 3)
        } else {
            ContentActions.ContentActionsDefaults.setPendingMediaWithDefaults(router.rootRouter, UpsellSource.ShareVideo, null, null, 14)
        }
    }
}
