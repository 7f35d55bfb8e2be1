/*
 * Handles a page banner click as a coroutine body. It logs an analytics event built from the view
 * model's board id and shortcuts, then selects the banner item type and shows the bottom sheet.
 * Because the class is a suspend function of a CoroutineScope, an instance can be passed directly
 * to a scope's launch.
 */
package app.pages

import androidx.compose.runtime.MutableState
import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent as MappedEvent
import app.map.putIfNotBlank
import app.video.getFirstSegment
import app.video.getSecondSegment
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class BannerClickTracker(
    val viewModel: PagesViewModel,
    val stateHolder: MutableState<PageItemType>,
    val nextStep: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine body: runs [onClick] in the launching scope. */
    override suspend fun invoke(scope: CoroutineScope) = onClick()

    suspend fun onClick() {
        val boardIdSegment = viewModel.boardId?.getSecondSegment()
        val ownerId = viewModel.boardId?.getFirstSegment()
        val pageShortcut = viewModel.pageShortcut
        val shortcut = viewModel.shortcut.value as String?
        val boardNameAndId = "$ownerId-$boardIdSegment"
        // If boardId is null, both segments are null and the board_id value becomes "null-null".
        // Blank shortcuts are left out of the map.
        val params = mutableMapOf("board_id" to boardNameAndId)
        params.putIfNotBlank("key_id", pageShortcut)
        params.putIfNotBlank("link_shortcut", shortcut)
        AnalyticsHelper.logAnalyticsEvent(
            MappedEvent("app_page_banner_click", params),
            false
        )
        stateHolder.value = PageItemType.BannerItem.Instance
        nextStep.show()
    }
}
