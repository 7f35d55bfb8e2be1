/*
 * Closed set of value shapes a case can hold: a limit with its usage as strings, a string flag, a
 * real boolean, or a bare active marker.
 */
package app.boardactions

sealed interface ActionCaseValue {
    data class LimitValue(
        val limit: String,
        val usage: String
    ) : ActionCaseValue

    data class BooleanFlagValue(
        val value: String
    ) : ActionCaseValue

    data class BooleanValue(
        val value: Boolean
    ) : ActionCaseValue

    data object ActiveValue : ActionCaseValue

}
