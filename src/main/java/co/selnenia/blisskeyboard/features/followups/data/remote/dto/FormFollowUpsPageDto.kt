/*
 * Describes one form page by id, title and enabled flag, each nullable.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class FormFollowUpsPageDto(
    val pageId: String? = null,
    val title: String? = null,
    val enabled: Boolean? = null,
)
