/*
 * Applies a user's reaction to the previewed message: it first updates the view model's state
 * locally, then records analytics and schedules the server-side add. The local step swaps the
 * user's earlier reaction for the new one in the counts map. The analytics call reports whether an
 * earlier reaction existed, which is read inside the state update.
 */
package messages.preview

import app.messages2.Reaction
import app.messages2.MessagePresentationModel

import kotlinx.coroutines.flow.update

import app.message.coroutines.MessageBaseViewModel

class ReactionAddHandler(
    val host: MessagePreviewFragment,
    val message: MessagePresentationModel
) : (Reaction) -> Unit {

    override fun invoke(reaction: Reaction) {
        val viewModel = host.previewViewModel
        val message = message
        val reactionId = reaction.emoji
        val builder = viewModel.messageReactionPresentationModelBuilder

        // The reaction the user had before, so analytics can tell a change from a first reaction.
        var previousReaction: Reaction? = null
        // update may rerun this lambda if the state changes concurrently, so previousReaction is
        // reassigned on each run and the final run's value is the one used.
        viewModel.state.update { currentState ->
            val selectedMessage = currentState.message
            previousReaction = selectedMessage?.messageReaction?.userReaction
            currentState.copy(
                message = if (selectedMessage != null) {
                    selectedMessage.copy(
                        messageReaction = builder.switchReaction(
                            reaction,
                            previousReaction,
                            selectedMessage.messageReaction?.reactionToCountMap ?: emptyMap()
                        )
                    )
                } else {
                    // With no selected message, previousReaction stays null, so tracking reports a
                    // first reaction.
                    null
                }
            )
        }

        // Runs after the update so previousReaction is already set.
        MessageBaseViewModel.trackReactionClick(message.messageId, message.boardId, reaction, false, previousReaction != null)
        viewModel.scheduleAddMessageReaction(message, reactionId)
    }
}
