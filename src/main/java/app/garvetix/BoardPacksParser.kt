/*
 * Converts a callable result into pack models by reading payload.packs and, inside each pack, its
 * boards list. A missing payload, packs or boards value gives an empty list, and a missing id or
 * ownerId becomes an empty string. Each board's adoptionType string picks a Theme, and every board
 * gets the same Sizing.
 */
package app.garvetix

import app.content.activation.AlroLinBoardModel
import app.content.activation.AlroLinPackModel
import app.content.activation.Sizing
import app.content.activation.Theme
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

class BoardPacksParser : Continuation<HttpsCallableResult, List<AlroLinPackModel>> {
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<HttpsCallableResult>): List<AlroLinPackModel> {
        val payload =
            ((task.result.getData() as Map<String, Any?>?)?.get("payload")) as? Map<String, Any?>

        return (payload?.get("packs") as? List<*>)?.map {
            // An entry that is not a map throws ClassCastException, unlike a missing key, which
            // only yields null or a default.
            val pack = it as Map<String, Any?>
            // isOfficial is true only when the value is the Boolean true, so the string "true"
            // counts as false.
            AlroLinPackModel(
                id = (pack["id"] as? String).orEmpty(),
                title = pack["title"] as? String,
                description = pack["description"] as? String,
                logoUrl = pack["logo"] as? String,
                isOfficial = (pack["isOfficial"] as? Boolean) == true,
                boards = (pack["boards"] as? List<*>)?.map { boardMap ->
                    val board = boardMap as Map<String, Any?>
                    // Only adoptionType "copy" gives LightTheme; any other value, or none, gives
                    // DarkTheme, and state is always SmallSize.
                    AlroLinBoardModel(
                        id = (board["id"] as? String).orEmpty(),
                        ownerId = (board["ownerId"] as? String).orEmpty(),
                        title = board["title"] as? String,
                        iconEmoji = board["icon"] as? String,
                        adoptionType = when (board["adoptionType"] as? String) {
                            "copy" -> Theme.LightTheme.instance
                            else -> Theme.DarkTheme.instance
                        },
                        state = Sizing.SmallSize.instance
                    )
                } ?: emptyList()
            )
        } ?: emptyList()
    }
}
