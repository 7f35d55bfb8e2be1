/*
 * Builds the PlayerView that playerContent's AndroidView embeds and wires it to the fragment. It
 * attaches the fragment's current player, stores itself in playerView, and chooses controller and
 * resize settings from isFromHome. The lambda's own context argument is ignored; the constructor's
 * context is used instead.
 */
package app.onboarding

import android.content.Context
import app.ui.uploadvideo.FolderSelectLambda
import com.google.android.exoplayer2.ui.PlayerView

class PlayerViewFactory(
    private val fragment: OnboardingVideoFragment,
    private val context: Context,
) : (Context) -> PlayerView {
    override fun invoke(it: Context): PlayerView {
        return PlayerView(context).apply {
            this.hideController()
            // The controller starts hidden and, when enabled, hides itself again after 3000 ms.
            this.setControllerShowTimeoutMs(3000)
            // Resize mode: 0 when opened from home, 2 during onboarding
            this.resizeMode =
                if (this@PlayerViewFactory.fragment.isFromHome()) {
                    0
                } else {
                    2
                }
            this.player = this@PlayerViewFactory.fragment.player
            this.useController = this@PlayerViewFactory.fragment.isFromHome()
            this@PlayerViewFactory.fragment.playerView = this
            if (!this@PlayerViewFactory.fragment.isFromHome()) {
                FolderSelectLambda.setUp(context)
            }
        }
    }
}
