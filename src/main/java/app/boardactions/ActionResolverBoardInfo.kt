/*
 * Holds the board facts used when resolving an action: owner id, active state, and share info and
 * options, either of which may be null.
 */
package app.boardactions

import co.selnenia.blisskeyboard.data.models.content.SharedMemberInfo
import co.selnenia.blisskeyboard.data.models.newinfra.NIBoardOptions

data class ActionResolverBoardInfo(
    val ownerId: String,
    val active: Boolean,
    val shareInfo: SharedMemberInfo?,
    val options: NIBoardOptions?
)
