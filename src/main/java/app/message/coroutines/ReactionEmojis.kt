/*
 * Holds the fixed list of six message reactions, each pairing a string resource with an emoji, and
 * looks a reaction up by its emoji.
 */
package app.message.coroutines


import app.messages2.Reaction
import co.selnenia.blisskeyboard.R

object ReactionEmojis {
    val reactions =
        arrayOf(
                Reaction(R.string.thumbs_up, "👍"),
                Reaction(R.string.love, "❤️"),
                Reaction(R.string.pray_thanks, "🙏"),
                Reaction(R.string.party_popper, "🎉"),
                Reaction(R.string.laughing, "😂"),
                Reaction(R.string.open_mouth, "😮"),
            )
            .toList()

    val defaultReaction = reactions[0]

    fun findReaction(emoji: String): Reaction {
        // An unknown emoji falls back to the first entry, the same value as defaultReaction, so a
        // lookup never returns null.
        return reactions.firstOrNull { it.emoji == emoji } ?: reactions[0]
    }
}
