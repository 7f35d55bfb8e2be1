package co.selnenia.blisskeyboard.data.models.content

import androidx.annotation.Keep

/**
 * accessPermission and boardSharer are mutable, and changing them changes equals and hashCode
 * results.
 */
@Keep
data class SharedMemberInfo(
    val boardId: String?,
    val boardOwnerId: String?,
    val memberEmail: String,
    var accessPermission: BoardAccessPermission,
    var boardSharer: String?,
)
