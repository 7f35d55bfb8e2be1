/*
 * Immutable name paired with a boolean value, compared field by field.
 */
package app.gatekeeper

data class GateKeeper (
    val name: String,
    val value: Boolean,
)
