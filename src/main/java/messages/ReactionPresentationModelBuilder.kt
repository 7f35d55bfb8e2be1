/*
 * Builds reaction summaries from maps of emoji to count. switchReaction and removeReaction adjust
 * a copy of the counts and pass it to buildSummary. buildSummary drops counts of zero or less,
 * sorts the rest with ReactionComparator, keeps the top three keys and formats each count and the
 * total.
 */
package messages

import app.media.bundle.NumberFormatter
import app.messages2.MessageReactionPresentationModel
import app.messages2.Reaction

class ReactionPresentationModelBuilder(numberFormatter: NumberFormatter) {
    fun switchReaction(
        newReaction: Reaction,
        oldReaction: Reaction?,
        reactions: Map<String, Int>
    ): MessageReactionPresentationModel {
        val newReactionCounters = reactions.toMutableMap()

        oldReaction?.let {
            // A count is never reduced below zero. If the old and new reaction are the same emoji,
            // the line below reads the original map, so {x:3} ends as {x:4}.
            newReactionCounters[it.emoji] = (reactions[it.emoji] ?: 0).let {
                if (it > 0) it - 1 else it
            }
        }

        newReactionCounters[newReaction.emoji] = (reactions[newReaction.emoji] ?: 0) + 1

        return buildSummary(newReaction, newReactionCounters)
    }

    fun removeReaction(
        reaction: Reaction,
        reactions: Map<String, Int>
    ): MessageReactionPresentationModel {
        val newReactionCounters = reactions.toMutableMap()

        // A missing key is stored as 0 and then removed by the positive-count filter in
        // buildSummary.
        newReactionCounters[reaction.emoji] = (reactions[reaction.emoji] ?: 0).let {
            if (it > 0) it - 1 else it
        }

        return buildSummary(null, newReactionCounters)
    }

    fun buildSummary(
        reaction: Reaction?,
        reactions: Map<String, Int>
    ): MessageReactionPresentationModel {
        val comparator = ReactionComparator(reactions, this)
        // toSortedMap treats a comparison of 0 as a duplicate key and keeps only one entry. The
        // final fallback to natural key order stops distinct keys from merging when both count and
        // list position tie.
        val sortedReactions = reactions
            .filter { it.value > 0 }
            .toSortedMap { first, second -> (comparator(first, second) as Int).takeIf { it != 0 } ?: first.compareTo(second) }

        return MessageReactionPresentationModel(
            userReaction = reaction,
            mostReactedReactions = sortedReactions.keys.take(3),
            reactionToCountMap = sortedReactions,
            reactionToFormattedCountMap = LinkedHashMap(sortedReactions.mapValues {
                NumberFormatter.format(it.value)
            }),
            totalFormattedReactionCount = NumberFormatter.format(sortedReactions.values.sum())
        )
    }
}
