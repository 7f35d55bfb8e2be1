/*
 * Implements a one-argument function type so that one class can act as two handlers: f holds the
 * receiver and arity picks the branch. Both branches cast f, and the popup branch casts p1 too, so
 * each arity must come with matching objects.
 */
package app.form.ui

import androidx.compose.ui.focus.FocusManager
import app.analytics2.AnalyticsEvent
import analytics2.AnalyticsHelper
import app.boards.main.MainFragment
import app.boards.main.popup.FreemiumPopupAction
import app.monetization.UpsellSource

// Shared handler: kind 0 clears focus on tap, any other kind handles a freemium popup action
class LambdaDispatcher(val f: Any?, val arity: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (arity) {
            0 -> {
                val focusManager = f as FocusManager
                focusManager.clearFocus(false)
            }
            else -> {
                val fragment = f as MainFragment
                val action = p1 as FreemiumPopupAction
                val viewModel = fragment.viewModel
                val popupState = viewModel.freemiumPopup
                // Copies the popup state with false as its first argument and reports the
                // dismissal, so either button closes the popup.
                popupState.value = popupState.value.copy(false)
                viewModel.freemiumTracker.onPopupDismissed()
                val button = when (action) {
                    FreemiumPopupAction.Upgrade -> "upgrade"
                    FreemiumPopupAction.Close -> "close"
                }
                val event = AnalyticsEvent("app_freemium_popup_click", linkedMapOf("button" to button))
                AnalyticsHelper.logEvent(event, false)
                // Only Upgrade sets a pending upsell source; Close just dismisses and logs.
                if (action == FreemiumPopupAction.Upgrade) {
                    fragment.rootRouter.setPendingMedia(UpsellSource.FreemiumPopup)
                }
            }
        }
    }
}
