/*
 * Dialog button handler that logs a later_popup setup event, dismisses the dialog and opens the
 * system keyboard settings, which also starts the enabled-keyboard poller.
 */
package app.solnoro

import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent
import com.afollestad.materialdialogs.MaterialDialog

class SetupLaterAction(private val fragment: SolnoRoFragment) :
    Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        AnalyticsHelper.logAnalyticsEvent(
            AnalyticsEvent(
                eventName = "app_setup_keyboard_later",
                properties = mapOf("source" to "later_popup")
            ),
            false
        )
        dialog.dismiss()
        fragment.openInputMethodSettings()
    }
}
