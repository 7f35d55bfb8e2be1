/*
 * Immutable value holding cached boards under a group name; groups are non-default unless flagged.
 */
package co.selnenia.blisskeyboard.data.models.content

data class BoardGroupCacheData(
    val groupName: String,
    val boards: List<BoardCacheData>,
    val isDefaultGroup: Boolean = false
)
