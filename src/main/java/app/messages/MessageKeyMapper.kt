/*
 * Maps a message to a copy whose reaction model comes from removeReaction, which is given
 * translator and the message's reaction count map.
 */
package app.messages

import app.messages2.MessagePresentationModel
import app.messages2.Reaction

class MessageKeyMapper(
    private val viewModel: MessagesViewModel,
    private val translator: Reaction
) : Function1<MessagePresentationModel, MessagePresentationModel> {
    override fun invoke(message: MessagePresentationModel): MessagePresentationModel {
        val messageReactionPresentationModelBuilder =
            this.viewModel.messageReactionPresentationModelBuilder
        val messageReaction = message.messageReaction
        // A message without reaction data counts as having an empty map, so removeReaction still
        // runs for it.
        val map = messageReaction?.reactionToCountMap ?: emptyMap()

        val reactions = messageReactionPresentationModelBuilder.removeReaction(this.translator, map)

        return message.copy(messageReaction = reactions)
    }
}
