/*
 * Holds one text preset as three nullable strings, each defaulting to null.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class TextPresetDto(
    val id: String? = null,
    val translationKey: String? = null,
    val text: String? = null
)
