/*
 * Hands out emojis from a fixed list in turn, keeping the next index in PrefsRepository so the
 * rotation continues across calls.
 */
package ui.widgets

import prefs.PrefsRepository

object EmojiRotator {
    val EMOJIS = arrayListOf(
        "😀", "🎱", "💫", "🏆", "⭐️", "💣", "🌟", "🎯", "💬", "✨", "🚀", "⚡️", "💭", "🌱",
        "🗯", "🔱", "🍀", "🎨", "🎋", "🥋", "🏰", "📂", "📢", "🏁", "🚩", "🌀", "💡", "⚖️",
        "🧭", "🏖", "⛰", "🍥"
    )

    fun nextEmoji(prefsRepository: PrefsRepository): String {
        val defaultPosition = 0
        val position = prefsRepository.getNextEmojiKey()

        val emojis = EMOJIS
        // Past the end it wraps: a stored 32 returns the first emoji and stores 1.
        if (position > (emojis.size - 1)) {
            prefsRepository.setNextEmojiKey(defaultPosition + 1)
            return emojis[defaultPosition]
        }

        prefsRepository.setNextEmojiKey(position + 1)
        return emojis[position]
    }
}
