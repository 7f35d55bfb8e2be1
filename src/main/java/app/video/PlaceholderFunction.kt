/*
 * Picks its behaviour from kind: kind 0 resolves a placeholder match against a map held in target,
 * and any other kind writes a Boolean argument into a MutableState target.
 */
package app.video

import androidx.compose.runtime.MutableState

class PlaceholderFunction(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val userValues = target as HashMap<String, String>
                val match = p1 as MatchResult
                val key = match.value.removeSurrounding("{", "}")
                val value = userValues[key]
                // An absent or empty value returns the match unchanged, so "{id}" stays as
                // written.
                if (value.isNullOrEmpty()) match.value else value
            }

            else -> {
                val state = target as MutableState<Boolean>
                val shouldShow = p1 as Boolean
                state.value = shouldShow
            }
        }
    }
}
