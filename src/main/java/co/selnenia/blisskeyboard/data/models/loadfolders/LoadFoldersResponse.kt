/*
 * Bundles loaded folders, board data, owner id, canJoinBoardWithKey and copyBoardAllowed; every
 * field is nullable, and four are mutable.
 */
package co.selnenia.blisskeyboard.data.models.loadfolders

data class LoadFoldersResponse (
    var folders: List<LoadedFolder>?,
    var canJoinBoardWithKey: String?,
    var board: BoardData?,
    val ownerId: String?,
    var copyBoardAllowed: Boolean?
)
