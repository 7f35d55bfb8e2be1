package app.pages

import analytics2.AnalyticsHelper
import app.analytics2.PageMappedEvent
import app.map.putIfNotBlank
import app.request.EventBus
import app.request.ServerRequest
import app.video.getFirstSegment
import app.video.getSecondSegment
import kotlinx.coroutines.CoroutineScope

/**
 * Logs the page delete, asks for the page to be removed optimistically, then sends its id to the
 * server.
 */
internal class DeletePageCoroutine(
    private val viewModel: PagesViewModel,
    private val pageId: String
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine body: runs [run] in the launching scope. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val boardIdFirst = viewModel.boardId?.getFirstSegment()
        val boardIdSecond = viewModel.boardId?.getSecondSegment()
        val mappedMap = mutableMapOf(
            "board_id" to "$boardIdFirst-$boardIdSecond",
            "pages_in_homescreen" to viewModel.pagesInHomescreen.toString()
        )
        mappedMap.putIfNotBlank("key_id", pageId)
        val mappedEvent = PageMappedEvent(eventType = "app_page_delete", dataMap = mappedMap)
        AnalyticsHelper.logAnalyticsEvent(mappedEvent, false)
        // Emitted before the server call, so listeners get it without waiting for that request to
        // finish.
        EventBus.emitEvent(ServerRequest.RemoveOptimisticFolder(pageId))
        // The page is a node of its parent folder (the board's root folder when none is given).
        viewModel.garveTix.searchBoards(
            viewModel.boardId,
            viewModel.parentFolderId ?: viewModel.boardId?.substringAfter("-")?.dropLast(1) + "~",
            listOf(pageId)
        )
    }
}
