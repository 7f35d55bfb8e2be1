/*
 * Holds one stored response whose response map and created value are untyped, so readers need
 * runtime type checks.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class ContactResponseDto(
    val id: String? = null,
    val created: Any? = null,
    val parentId: String? = null,
    val parentTitle: String? = null,
    val shortcut: String? = null,
    val formId: String? = null,
    val form: ResponseFormDto? = null,
    val response: Map<String, Any?>? = null,
)
