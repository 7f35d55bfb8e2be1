/*
 * Maps a message to a copy whose reactions are rebuilt by switchReaction. It stores the user's
 * earlier reaction in holder so the caller can read it after mapping.
 */
package app.messages

import app.messages2.MessagePresentationModel
import kotlin.jvm.internal.Ref
import app.messages2.Reaction

class MessageTransformer(
    private val holder: Ref.ObjectRef<Reaction?>,
    private val viewModel: MessagesViewModel,
    private val translator : Reaction,
    ) : Function1<MessagePresentationModel, MessagePresentationModel> {

    override fun invoke(message: MessagePresentationModel): MessagePresentationModel {
        val messageReaction = message.messageReaction
        val previousReaction = messageReaction?.userReaction
        val map = messageReaction?.reactionToCountMap ?: emptyMap()

        // hand the previous reaction back to the caller
        this.holder.element = previousReaction

        val messageReactionPresentationModelBuilder =
            this.viewModel.messageReactionPresentationModelBuilder

        // When messageReaction is null, previousReaction is null and the map is empty, and
        // switchReaction receives both.
        val reactions = messageReactionPresentationModelBuilder.switchReaction(this.translator, previousReaction, map)

        return message.copy(messageReaction = reactions)
    }
}
