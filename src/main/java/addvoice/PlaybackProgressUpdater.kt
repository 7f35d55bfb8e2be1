package addvoice

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched by the play handler: the position follows the player until it is paused. */
class PlaybackProgressUpdater(
    private val viewModel: AddVoiceViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlaybackPositionPoller(viewModel).run()
    }
}
