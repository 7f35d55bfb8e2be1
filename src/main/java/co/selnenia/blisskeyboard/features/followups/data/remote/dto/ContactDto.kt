/*
 * Holds one contact record as read remotely; every field is nullable with a null default, so
 * absent keys simply stay null.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

/**
 * The four time fields are typed Any?, so readers must check their runtime type.
 */
data class ContactDto(
    val id: String? = null,
    val name: String? = null,
    val identities: IdentitiesDto? = null,
    val reminders: RemindersDto? = null,
    val status: String? = null,
    val unread: Boolean? = null,
    val labelIds: List<String>? = null,
    val origin: String? = null,
    val nextRemindAt: Any? = null,
    val doneAt: Any? = null,
    val created: Any? = null,
    val lastActivityAt: Any? = null,
    val responseCount: Int? = null,
    val responseNodeIds: List<String>? = null,
    val responseSources: Map<String, String>? = null,
    val lastTouchpoint: TouchpointDto? = null,
    val lastChannel: String? = null,
    val notes: List<NoteDto>? = null,
)
