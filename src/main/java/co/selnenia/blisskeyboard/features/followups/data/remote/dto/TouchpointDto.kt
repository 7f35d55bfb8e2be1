/*
 * Holds one touchpoint record whose fields are all nullable and default to null; time is typed
 * Any, so it can hold any kind of value.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class TouchpointDto(
    val kind: String? = null,
    val nodeId: String? = null,
    val shortcut: String? = null,
    val title: String? = null,
    val time: Any? = null
)
