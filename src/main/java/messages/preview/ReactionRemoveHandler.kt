/*
 * Removes a reaction from the previewed message locally, then records analytics and schedules the
 * server-side delete. The local step runs first, so the preview changes before any network work is
 * scheduled.
 */
package messages.preview

import app.messages2.Reaction
import app.messages2.MessagePresentationModel

import kotlinx.coroutines.flow.update

import app.message.coroutines.MessageBaseViewModel

class ReactionRemoveHandler(
    val host: MessagePreviewFragment,
    val message: MessagePresentationModel
) : (Reaction) -> Unit {

    override fun invoke(reaction: Reaction) {
        val viewModel = host.previewViewModel
        val message = message
        val builder = viewModel.messageReactionPresentationModelBuilder

        // update applies the copy atomically and may rerun the lambda under contention.
        viewModel.state.update { currentState ->
            val selectedMessage = currentState.message
            currentState.copy(
                message = if (selectedMessage != null) {
                    selectedMessage.copy(
                        messageReaction = builder.removeReaction(
                            reaction,
                            selectedMessage.messageReaction?.reactionToCountMap ?: emptyMap()
                        )
                    )
                } else {
                    // If no message is selected, the state keeps null and only tracking and
                    // scheduling follow.
                    null
                }
            )
        }

        MessageBaseViewModel.trackReactionRemoved(message.messageId, message.boardId, reaction, false)
        // Uses the handler's captured message, not the state copy, so the captured identifiers go
        // to the server.
        viewModel.scheduleDeleteMessageReaction(message, reaction.emoji)
    }
}
