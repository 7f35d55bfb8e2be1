/*
 * Handles dialog-button clicks for two router fragments, chosen by which. On the sign-up screen it
 * posts GoBack to the auth view model. On the keyboard-setup screen it logs a set-up-later event
 * and shows a confirmation dialog.
 */
package app.auth

import android.view.View
import analytics2.AnalyticsHelper
import app.analytics2.toEvent
import com.afollestad.materialdialogs.MaterialDialog
import app.solnoro.DismissPopupAction
import app.solnoro.SolnoRoFragment
import app.solnoro.SetupLaterAction
import app.sheet.BaseRouterFragment
import co.selnenia.blisskeyboard.R

/**
 * which picks the branch: 0 requires a SignUpFragment target, any other value a
 * SolnoRoFragment; a mismatch throws ClassCastException.
 */
internal class DialogClickListener(
    private val target: BaseRouterFragment<*>,
    private val which: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (which) {
            0 -> (target as SignUpFragment).run {
                viewModel.events.value = AuthEvent.GoBack
            }
            else -> (target as SolnoRoFragment).run {
                AnalyticsHelper.logAnalyticsEvent("app_setup_keyboard_later".toEvent(), false)
                MaterialDialog(requireContext()).also { dialog ->
                    dialog.window?.run { setFlags(8, 8) }
                    dialog.title(R.string.app_tab_keyboard, null)
                    dialog.message(R.string.setup_keyboard_dialog_hint)
                    // Only the OK button goes on to SetupLaterAction; Cancel hands the same
                    // fragment to DismissPopupAction.
                    dialog.positiveButton(R.string.alert_ok_word, null, SetupLaterAction(this))
                    dialog.negativeButton(R.string.alert_cancel, null, DismissPopupAction(this))
                }.show()
            }
        }
    }
}
