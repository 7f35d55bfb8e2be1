/*
 * Runs one of two actions chosen by kind. Kind 0 sends FormAction.Close to a FormFieldsFragment's
 * view model. Any other kind, on a MainFragment, sets pending media, tracks an app-limit click and
 * hides the app-limit popup.
 */
package app.form.ui

import app.analytics.AnalyticsTracker
import app.monetization.UpsellSource
import app.analytics2.AnalyticsEvent
import app.form.model.FormAction
import app.main.MainFragment
import app.form.presentation.Screen
import androidx.fragment.app.Fragment

class OpenUrlLambda(val owner: Fragment, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = owner as FormFieldsFragment
                fragment.viewModel.onAction(FormAction.Close)
            }
            else -> {
                val parent = owner as MainFragment
                val router = parent.rootRouter
                router.setPendingMedia(UpsellSource.BoardsLimitsPopup)
                val model = parent.viewModel
                val popup = Screen.AppLimitReached.name
                // The event carries the enum constant's name as its second value.
                val builder = AnalyticsEvent("app_limit_reached_popup_click", popup)
                AnalyticsTracker.track(builder, false)
                model.showAppLimitPopup.value = false
            }
        }
        return Unit
    }
}
