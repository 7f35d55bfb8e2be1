/*
 * Zero-argument callback selected by `kind`. Kind 0 passes a MenuItem2 id to an (Int) -> Unit
 * handler. Any other kind logs a pages board view event, then asks MainFragment's view model to
 * prepare the first isPages board in the given state.
 */
package app.boardmenu

import androidx.compose.runtime.MutableState
import app.boards.BoardData2
import app.boards.isPages
import app.boards.main.MainFragment
import app.effects.MenuItem2
import app.analytics2.AnalyticsEvent as MappedEvent
import analytics2.AnalyticsHelper

class BoardViewAction(
    val kind: Int,
    val target: Any,
    val source: Any
) : Function0<Unit> {

    override fun invoke() {

        when (kind) {

            0 -> {
                val handler = target
                // `source` must be a MenuItem2 for kind 0 and a MutableState of boards otherwise.
                val item = source as MenuItem2
                (handler as Function1<Int, Unit>).invoke(item.id)
            }
            else -> {
                val fragment = target as MainFragment
                val boards = source as MutableState<List<BoardData2>>
                val viewModel = fragment.mainViewModel
                val analytics = AnalyticsHelper.instance
                val map = mapOf("active_board" to true.toString())
                // The event is logged with externalTracking off, and it is logged even when no
                // isPages board exists.
                analytics.logAnalyticsEvent(MappedEvent("app_pages_board_view", map), externalTracking = false)

                // Only the first matching board is used; with none, prepareCalvoRia is not called.
                val activePages = boards.value.firstOrNull { it.isPages }
                activePages?.also { activePagesBoard ->
                    val boardId = activePagesBoard.boardUid
                    viewModel.prepareCalvoRia(boardId, null)
                }
            }
        }
    }

}
