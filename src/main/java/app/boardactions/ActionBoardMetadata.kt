/*
 * Groups one ActionCaseMetadata each for a board's owner, editor and member roles.
 */
package app.boardactions

data class ActionBoardMetadata(
    val owner: ActionCaseMetadata,
    val editor: ActionCaseMetadata,
    val member: ActionCaseMetadata
)
