/*
 * Wraps a nullable list of ResponseFormFieldDto entries, so callers must handle a null list.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class ResponseFormDto(
    val fields: List<ResponseFormFieldDto>? = null,
)
