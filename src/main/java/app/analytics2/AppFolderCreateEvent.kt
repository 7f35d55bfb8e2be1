/*
 * Builds the folder-creation event with fixed board_id, source and label properties, plus an
 * optional key_id.
 */
package app.analytics2


import app.map.putIfNotBlank

class AppFolderCreateEvent(
    ownerId: String?,
    folderId: String?,
    keyId: String?,
    label: String?,
    source: String
) : AnalyticsEvent(
    eventName = "app_folder_create",
    properties = mutableMapOf(
        "board_id" to "$ownerId-$folderId",
        "source" to source,
        "label" to (label.orEmpty())
    ).apply {
        putIfNotBlank("key_id", keyId)
    }
)
