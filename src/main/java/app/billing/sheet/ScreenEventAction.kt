package app.billing.sheet

import analytics2.AnalyticsHelper
import app.analytics2.SubscriptionPaywallEvent
import app.content.adapter.FolderItemState
import app.plan.PlanPresentationModel
import androidx.compose.runtime.MutableState

/**
 * caseId picks the branch. target and state must have the types that branch casts to, or invoke
 * throws ClassCastException.
 */
class ScreenEventAction(
    val caseId: Int,
    val target: Any,
    val state: Any,
) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            // Logs the screen view for the selected plan.
            0 -> {
                val self = target as PlanSelector
                @Suppress("UNCHECKED_CAST")
                val stateObj = this.state as MutableState<PlanPresentationModel>
                self.getViewModel()
                val trackedProductId = stateObj.value.productId
                // limits.first is sent as purchaseSuccessState and limits.second as purchaseState.
                val trackedPlanState = stateObj.value.limits.first
                val trackedPurchaseState = stateObj.value.limits.second
                val event = SubscriptionPaywallEvent(
                    eventName = "app_screen_view",
                    purchaseSuccessState = trackedPlanState,
                    purchaseState = trackedPurchaseState,
                    productId = trackedProductId,
                )
                AnalyticsHelper.logAnalyticsEvent(analyticsModel = event, true)
            }
            // Passes the folder item to the handler.
            else -> {
                // Any caseId other than 0 lands here, so unknown ids are treated as folder events.
                @Suppress("UNCHECKED_CAST")
                val handler = target as (Any?) -> Unit
                val folderState = state as FolderItemState
                handler(folderState.folderItem)
            }
        }
    }
}
