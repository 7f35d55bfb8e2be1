package app.messages

import app.messages2.MessagePresentationModel
import kotlin.jvm.internal.O_2
import app.messages2.Reaction

/**
 * Applies `translator` as the user's new reaction and returns a copied model.
 */
class MessageTransformer(
    private val holder: O_2<Reaction?>,
    private val viewModel: MessagesViewModel,
    private val translator : Reaction,
    ) : Function1<MessagePresentationModel, MessagePresentationModel> {

    override fun invoke(message: MessagePresentationModel): MessagePresentationModel {
        val messageReaction = message.messageReaction
        val previousReaction = messageReaction.userReaction
        val map = messageReaction.reactionToCountMap

        // hand the previous reaction back to the caller
        this.holder.a = previousReaction

        val messageReactionPresentationModelBuilder =
            this.viewModel.messageReactionPresentationModelBuilder

        val reactions = messageReactionPresentationModelBuilder.switchReaction(
            newReaction = this.translator,
            userReaction = previousReaction,
            reactionToCountMap = map
        )

        // Only `messageReaction` changes. Every other field is copied from the input.
        return message.copy(messageReaction = reactions)
    }
}
