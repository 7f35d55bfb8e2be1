package app.postmessage

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first

/**
 * Waits for the shared board of a sender and board id to load, then stores it as the view model's
 * pending message.
 */
internal class OnViewCreateContinuation(
    private val postMessageViewModel: PostMessageViewModel,
    private val senderId: String,
    private val matrix: String
) {
    /**
     * first() takes one emission and stops collecting, so later changes never reach
     * pendingMessage.
     */
    suspend operator fun invoke() {
        postMessageViewModel
            .userRepository
            .observeSharedBoard(senderId, matrix)
            .asFlow()
            .first()
            .let { postMessageViewModel.pendingMessage = it }
    }
}
