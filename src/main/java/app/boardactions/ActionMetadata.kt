/*
 * Pairs the user's own case metadata with the per-role metadata of the board.
 */
package app.boardactions

data class ActionMetadata(
    val user: ActionCaseMetadata,
    val board: ActionBoardMetadata
)
