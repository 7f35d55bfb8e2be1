package app.messages2

import app.messages2.Reaction

/**
 * The count map may hold a null key; the formatted map keeps insertion order.
 */
data class MessageReactionPresentationModel(
    val userReaction: Reaction?,
    val mostReactedReactions: List<String>,
    val reactionToCountMap: Map<Reaction?, Int>,
    val reactionToFormattedCountMap: LinkedHashMap<String, String>,
    val totalFormattedReactionCount: String
)
