/*
 * Logs a delete analytic for one board item, then passes the board id, the page shortcut and the
 * item key to garveTix.searchBoards. The event is chosen by content kind, and the label is read
 * when run executes.
 */
package app.pages

import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent as MappedEvent
import app.analytics2.toEvent
import app.map.putIfNotBlank
import app.menu.BoardItemKind
import app.video.getFirstSegment
import app.video.getSecondSegment
import kotlin.jvm.internal.Ref

internal class DeleteItemCoroutine(
    private val contentType: BoardItemKind,
    private val viewModel: PagesViewModel,
    private val key: String,
    private val label: Ref.ObjectRef<String?>
) {
    suspend fun run() {
        // Form and checkout items get fixed event names with no data map; every other kind builds
        // a page-content event with board, content type, page, key and label fields.
        val mappedEvent = when (contentType) {
            BoardItemKind.FORM -> "app_form_delete".toEvent()
            BoardItemKind.CHECKOUT -> "app_checkout_delete".toEvent()
            else -> {
                val contentTypeName = contentType.name.lowercase()
                val boardIdFirst = viewModel.boardId?.getFirstSegment()
                val boardIdSecond = viewModel.boardId?.getSecondSegment()
                val pageId = viewModel.pageShortcut
                // Because label is a shared Ref, this reads whatever the caller's variable holds
                // when run executes, not its value at construction.
                val contentLabel = label.element
                val data = mutableMapOf(
                    "board_id" to "$boardIdFirst-$boardIdSecond",
                    "content_type" to contentTypeName
                )
                data.putIfNotBlank("page_id", pageId)
                data.putIfNotBlank("key_id", key)
                data.putIfNotBlank("label", contentLabel)
                MappedEvent("app_page_content_delete", data)
            }
        }
        // The analytic is logged before the searchBoards call, so it is sent even if that call
        // later fails.
        AnalyticsHelper.logAnalyticsEvent(mappedEvent, false)
        viewModel.garveTix.searchBoards(
            viewModel.boardId,
            viewModel.pageShortcut,
            listOf(key)
        )
    }
}
