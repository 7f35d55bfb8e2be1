/*
 * Wraps a single ActionCaseValue for use in both the user and board metadata.
 */
package app.boardactions

data class ActionCaseMetadata(
    val actionCaseValue: ActionCaseValue,
)
