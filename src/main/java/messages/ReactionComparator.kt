/*
 * Wraps two unrelated actions in a single two-argument function, and the constructor used picks
 * the mode. The map constructor makes it compare two reaction keys, with the higher count first.
 * The fragment constructor makes it open the system app-details settings screen for the host
 * activity's package. The first mode returns an Int and the second returns Unit, so callers must
 * cast the result.
 */
package messages

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.message.coroutines.ReactionEmojis

internal class ReactionComparator private constructor(
    private val mode: Int,
    private val source: Any
) : (Any?, Any?) -> Any? {

    constructor(
        reactions: Map<String, Int>,
        builder: ReactionPresentationModelBuilder
    ) : this(0, reactions)

    constructor(fragment: Fragment) : this(1, fragment)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            0 -> {
                val reactions = source as Map<String, Int>
                val firstKey = first as String
                val secondKey = second as String
                val firstCount = reactions[firstKey] ?: 0
                // The second count is compared with the first, so the order is descending. For
                // example, with counts a=5 and b=2, comparing a with b gives -1 and a sorts first;
                // keys missing from the map count as 0.
                var result = (reactions[secondKey] ?: 0).compareTo(firstCount)
                // Ties are broken by position in ReactionEmojis.reactions, and an index of -1
                // sorts ahead of every listed reaction.
                if (result == 0) {
                    val reactionList = ReactionEmojis.reactions
                    val indexOf = reactionList.indexOf(ReactionEmojis.findReaction(firstKey))
                    result = indexOf.compareTo(reactionList.indexOf(ReactionEmojis.findReaction(secondKey)))
                }
                return result
            }
            else -> {
                val fragment: Fragment = source as Fragment
                // The arguments must still be a String and a Bundle, or these casts throw.
                val requestKey = first as String
                val bundle = second as Bundle
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.addFlags(268435456)
                val activity: Context? = fragment.activity
                intent.data = Uri.fromParts("package", activity?.packageName, null)
                fragment.startActivity(intent)
                return Unit
            }
        }
    }
}
