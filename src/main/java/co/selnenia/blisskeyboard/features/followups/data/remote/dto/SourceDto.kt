/*
 * Describes a source by node id, shortcut, title and response and contact counts; lastResponseAt
 * is typed Any?.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class SourceDto(
    val nodeId: String? = null,
    val shortcut: String? = null,
    val title: String? = null,
    val responseCount: Int? = null,
    val contactCount: Int? = null,
    val lastResponseAt: Any? = null,
)
