/*
 * Runs one of two actions chosen by caseId, with target and state cast at call time to the types
 * that case needs. Case 0 logs an app_screen_view analytics event built from the selected plan's
 * product id and limits. Any other caseId hands a folder item to a callback.
 */
package app.billing.sheet

import analytics2.AnalyticsHelper
import app.analytics2.SubscriptionPaywallEvent
import app.content.adapter.FolderItemState
import app.plan.PlanPresentationModel
import androidx.compose.runtime.MutableState

class ScreenEventAction(
    val caseId: Int,
    val target: Any,
    val state: Any,
) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            // Logs the screen view for the selected plan.
            0 -> {
                // A target or state of the wrong type throws ClassCastException here, when the
                // action runs, rather than when it is constructed.
                val self = target as PlanSelector
                @Suppress("UNCHECKED_CAST")
                val stateObj = this.state as MutableState<PlanPresentationModel>
                self.viewModel
                val trackedProductId = stateObj.value.productId
                // The plan's board limit is sent as num_boards and its item limit as num_content.
                val trackedPlanState = stateObj.value.limits.boardsCount
                val trackedPurchaseState = stateObj.value.limits.itemsCount
                val event = SubscriptionPaywallEvent(
                    eventName = "app_screen_view",
                    numBoards = trackedPlanState,
                    numContent = trackedPurchaseState,
                    productId = trackedProductId,
                )
                AnalyticsHelper.logAnalyticsEvent(event, true)
            }
            // Passes the folder item to the handler.
            else -> {
                @Suppress("UNCHECKED_CAST")
                val handler = target as (Any?) -> Unit
                // Here state must be a FolderItemState, and only its folderItem reaches the
                // handler.
                val folderState = state as FolderItemState
                handler(folderState.folderItem)
            }
        }
    }
}
