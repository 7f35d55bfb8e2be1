/*
 * Holds one copy flag that is nullable and null by default, so "unset" is distinct from true and
 * false.
 */
package co.selnenia.blisskeyboard.data.models.loadfolders

data class BoardOptionsData (
    val copyAllowed: Boolean? = null
)
