/*
 * Pairs a description string with a title string as one immutable value.
 */
package co.selnenia.blisskeyboard.data.models.youtube

data class Localized(
    val description: String,
    val title: String
)
