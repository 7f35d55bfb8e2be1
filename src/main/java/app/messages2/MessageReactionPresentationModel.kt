package app.messages2

import app.messages2.Reaction

/**
 * The counts are keyed by emoji; the formatted map keeps insertion order.
 */
data class MessageReactionPresentationModel(
    val userReaction: Reaction?,
    val mostReactedReactions: List<String>,
    val reactionToCountMap: Map<String, Int>,
    val reactionToFormattedCountMap: LinkedHashMap<String, String>,
    val totalFormattedReactionCount: String
)
