package messages.preview

import app.analytics4.Reaction
import app.messages2.MessagePresentationModel

import kotlinx.coroutines.flow.update

import messaging.ReactionAnalytics

class ReactionAddHandler(
    val host: MessagePreviewFragment,
    val message: MessagePresentationModel
) : (Reaction) -> Unit {

    override fun invoke(reaction: Reaction) {
        val viewModel = host.previewViewModel
        val message = message
        val reactionId = reaction.id
        val builder = viewModel.messageReactionPresentationModelBuilder

        // The reaction the user had before, so analytics can tell a change from a first reaction.
        var previousReaction: Reaction? = null
        // Local state changes before the add is scheduled, so the reaction shows at once. update
        // may rerun this lambda, so previousReaction keeps the value from the run that was
        // applied.
        viewModel.state.update { currentState ->
            val selectedMessage = currentState.selectedMessage
            previousReaction = selectedMessage?.reactions?.userReaction
            currentState.copy(
                selectedMessage = if (selectedMessage != null) {
                    selectedMessage.copy(
                        reactions = builder.addReaction(
                            reaction,
                            previousReaction,
                            selectedMessage.reactions.counts
                        )
                    )
                } else {
                    // With no selected message, previousReaction stays null, so the click is
                    // tracked as a first reaction.
                    null
                }
            )
        }

        ReactionAnalytics.trackReactionClick(message.id, message.chatId, reaction, false, previousReaction != null)
        viewModel.scheduleAddMessageReaction(message, reactionId)
    }
}
