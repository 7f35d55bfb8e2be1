package app.ui.uploadvideo

import R.T1_2
import app.galvonex.VisibilityState
import app.monetization.UpsellSource
import co.selnenia.blisskeyboard.ui.ContentActions

/**
 * Only the Normal state launches ResetDelayCoroutine; every other state takes the upsell path with
 * ShareVideo as its source.
 */
class UploadClickAction(
    val state: VisibilityState,
    val scope: nh.f_2,
    val router: VideoPreviewFragment,
    val dataSource: T1_2
) : Function0<Unit> {
    override fun invoke() {
        if (state == VisibilityState.Normal) {
            ih.i_2.b(scope, null, VideoPreviewFragment.ResetDelayCoroutine(dataSource, null), 3)
        } else {
            ContentActions.ContentActionsDefaults.setPendingMediaWithDefaults(router.rootRouter, UpsellSource.ShareVideo, null, null, 14)
        }
    }
}
