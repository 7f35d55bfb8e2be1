/*
 * Runs one of two actions picked by kind, casting the untyped arguments per case: kind 0 logs the
 * add-members screen view and, when the page state has owner and board ids, marks the page as
 * adding members; any other kind returns the first regex match in the second argument, or null.
 */
package app.selbetro

import logging.Logger
import analytics2.AnalyticsHelper
import app.analytics2.EventCategory
import app.analytics5.AddMembersScreenViewEvent
import kotlinx.coroutines.flow.update

internal class SwitchFunction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any?  {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = first as SelbeTroFragment
            val state = second as SelbeTroPageState
            val boardOwnerId = state.boardOwnerId
            val boardId = state.boardId
            val boardSharerId = state.boardSharerId
            // --- ANALYTICS ---
            val event = AddMembersScreenViewEvent(EventCategory.MEMBERS)
            AnalyticsHelper.logAnalyticsEvent(event, false)
            val selbeTroModel = viewModel.getViewModel()
            // The sharer id may be null; only the owner and board ids gate the flag.
            if (boardOwnerId != null && boardId != null) {
                Logger.Crashlytics.log("### Adding members: owner: $boardOwnerId, board: $boardId, sharer: $boardSharerId")
                selbeTroModel.pageState.update { it.copy(isAddingMembers = true) }
            }
            Unit
        }

        else -> (first as Regex).find(second as CharSequence)
    }
}
