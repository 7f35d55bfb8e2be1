/*
 * Handles the join action: it logs an app_join_board event, then requests either a board copy or a
 * board join through a one-time UI event. root_folder is "true" when any cached folder id contains
 * "~", and "false" otherwise, including when the cache is empty.
 */
package app.boards.destination

import analytics2.AnalyticsHelper
import app.timing.logEvent as logSimpleEvent
import app.analytics2.AnalyticsEvent
import app.boards.destination.ShareFolderEvent as OneTimeEvent

class JoinBoardEventLogger(private val fragment: BoardDestinationFragment) : () -> Unit {
    override fun invoke() {
        AnalyticsHelper.logAnalyticsEvent(
            AnalyticsEvent(
                "app_join_board", mapOf(
                    "source" to "web_folder",
                    "root_folder" to fragment.viewModel.folderCache.asSequence().firstOrNull { folder ->
                        folder.value.id?.contains(
                            "~"
                        ) == true
                    }
                        .let { it != null }.toString()
                )
            ),
            false
        )
        // When copying is allowed, the copy path wins and joinKey is never read. A null owner id
        // or board id posts no event, and so does a null joinKey below.
        if (fragment.viewModel.canCopy) {
            logSimpleEvent(
                "app_board_copied",
                AnalyticsHelper,
                false
            )
            val uid = fragment.viewModel.ownerId
            val boardId = fragment.viewModel.board?.id
            if (uid != null && boardId != null) {
                fragment.viewModel.uiState.value = fragment.viewModel.uiState.value.copy(
                    oneTimeEvent = OneTimeEvent.CopyBoard(uid, boardId)
                )
            }
        } else {
            fragment.viewModel.joinKey?.let { joinKey ->
                fragment.viewModel.uiState.value = fragment.viewModel.uiState.value.copy(
                    oneTimeEvent = OneTimeEvent.JoinBoard(
                        joinKey
                    )
                )
            }
        }
    }
}
