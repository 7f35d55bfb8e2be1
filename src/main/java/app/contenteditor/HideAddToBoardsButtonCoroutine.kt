/*
 * After a 4000 ms delay, fades the tvAddToBoards view to alpha 0 over 500 ms, then calls hide on
 * it.
 */
package app.contenteditor

import app.timing.hide
import kotlinx.coroutines.delay

internal class HideAddToBoardsButtonCoroutine(
    private val fragment: VideoPreviewFragment
) {
    suspend fun execute(){
        delay(4000L)
        fragment.binding?.tvAddToBoards?.animate()?.alpha(0f)?.setDuration(
            500L
        )?.withEndAction {
            fragment.binding?.let {
                it.tvAddToBoards.hide()
                // Restores full alpha so the view is not invisible when shown again.
                it.tvAddToBoards.alpha = 1f
            }
        }
    }
}
