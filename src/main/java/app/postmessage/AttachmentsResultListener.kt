/*
 * Merges the items returned by the file selector into the view model's attachment list. When
 * draftText is set, it also logs an event with the board id, the attachment count and the
 * attachment type names.
 */
package app.postmessage

import android.os.Build
import android.os.Bundle
import analytics.event.LoginEvent
import analytics2.AnalyticsHelper
import app.map.putIfNotBlank
import app.content.adapter.FolderItemState
import app.content.adapter.SelectionState
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.flow.update

class AttachmentsResultListener(val fragment: PostMessageFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val viewModel = fragment.viewModel
        // From API 33 the list is read through AttachedContentIds, and older versions use the
        // deprecated untyped getSerializable.
        val incoming = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AttachedContentIds.getAttachedContentIds(result)
        } else {
            @Suppress("DEPRECATION")
            result.getSerializable("attached_content_ids_key") as? ArrayList<*>
        }
        // The cast is unchecked, so an element that is not a FolderItem only fails once map uses
        // it as one.
        @Suppress("UNCHECKED_CAST")
        val items = incoming as List<FolderItem>?
        viewModel.uiState.update { state ->
            val current = viewModel.uiState.value.attachedKeys
            // Newly attached items go in front of the ones already attached
            val added = items?.map { FolderItemState(it, SelectionState.DELETE_ACTIVE, false) } ?: emptyList()
            // For example, 2 attached plus 3 returned gives 5, with the 3 new ones first, and a
            // null result adds nothing.
            state.copy(attachedKeys = added + current)
        }
        val boardId = viewModel.draftText
        if (boardId != null) {
            val attachmentTypes = viewModel.attachmentTypeNames()
            val params = buildMap<String, String> {
                putIfNotBlank("board_id", boardId)
                // The count comes from the type-name list, not from uiState.
                put("key_attached_count", attachmentTypes.size.toString())
                putIfNotBlank("key_type", attachmentTypes.toString())
            }
            AnalyticsHelper.logAnalyticsEvent(
                LoginEvent("app_post_message_content_attached", params),
                false
            )
        }
    }
}
