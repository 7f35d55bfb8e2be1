/*
 * Copies the view model's player position into positionState every 10 ms unless paused, ending
 * once mediaPlayer becomes null.
 */
package addvoice

import kotlinx.coroutines.delay

class PlaybackPositionPoller(
    private val viewModel: AddVoiceViewModel
) {
    suspend fun run() {
        while (true) {
            val mediaPlayer = viewModel.mediaPlayer ?: break
            if (!viewModel.paused) {
                viewModel.positionState.value = mediaPlayer.currentPosition
            }
            delay(10)
        }
    }
}
