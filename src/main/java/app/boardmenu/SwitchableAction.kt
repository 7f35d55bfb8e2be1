/*
 * Zero-argument callback selected by `kind`. Kind 0 toggles a Boolean state, and kind 1 invokes
 * `target` as a function. Any other kind dismisses the trial reminder banner through
 * MainFragment's view model.
 */
package app.boardmenu

import androidx.compose.runtime.MutableState
import app.timing.logEvent
import analytics2.AnalyticsHelper
import app.boards.main.MainFragment
import kotlinx.coroutines.flow.update

class SwitchableAction(val target: Any, val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val state = target as MutableState<Boolean>
                // Each call flips the value, so two calls in a row restore the original value.
                state.value = !state.value

            }

            1 -> {
                (target as Function0<Unit>).invoke()
            }

            else -> {
                val fragment = target as MainFragment
                val viewModel = fragment.mainViewModel
                logEvent("app_trial_reminder_dismiss", AnalyticsHelper, false)
                // The dismissal is stored per current user in preferences before the in-memory
                // state is updated.
                viewModel.prefsRepository.addBranoZoBannerDismissed(viewModel.currentUserId)
                viewModel.branoZoState.update { prev -> prev.copy(isTimerBannerDismissed = true) }
            }
        }
    }

}
