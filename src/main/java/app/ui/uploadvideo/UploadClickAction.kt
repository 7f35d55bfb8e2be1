/*
 * Handles an upload click. In VisibilityState.Normal it launches
 * VideoPreviewFragment.ResetDelayCoroutine with the bottom sheet state on the given scope. In any
 * other state it has the root router set pending media with UpsellSource.ShareVideo.
 */
package app.ui.uploadvideo

import app.galvonex.VisibilityState
import app.monetization.UpsellSource
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScope

class UploadClickAction(
    val state: VisibilityState,
    val scope: CoroutineScope,
    val router: VideoPreviewFragment,
    val dataSource: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        if (state == VisibilityState.Normal) {
            BuildersKt.b(scope, null, VideoPreviewFragment.ResetDelayCoroutine(dataSource, null), 3)
        } else {
            router.rootRouter.setPendingMedia(UpsellSource.ShareVideo)
        }
    }
}
