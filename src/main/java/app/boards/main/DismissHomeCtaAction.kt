/*
 * Dismisses the current home next-step card: hides it, logs which card type was dismissed, stores
 * the dismissal in prefs, then rebuilds the next steps in the view model's scope. The step is read
 * once from stepState, so the logged name and the stored dismissal refer to the same card.
 */
package app.boards.main

import analytics2.AnalyticsHelper
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.analytics2.AnalyticsEvent as MappedEvent

class DismissHomeCtaAction(
    val visibilityState: MutableState<Boolean>,
    private val stepState: MutableState<OnboardingOption>, 
    private val screen: MainFragment
) : () -> Unit {

    override fun invoke() {
        // The card is hidden at once; the rebuild at the end is launched as a coroutine and does
        // not block this call.
        visibilityState.value = false

        val vm = screen.mainViewModel
        val step = stepState.value

        // Analytics
        val stepDescription = when (step) {
            OnboardingOption.OnboardingVideo -> "tls_video"
            is OnboardingOption.BoardsForTeams -> "boards_for_teams"
            OnboardingOption.Desktop -> "desktop"
            OnboardingOption.Tutorial -> "tutorials"
            OnboardingOption.Chatbot -> "send_to_chatbot"
            OnboardingOption.FirstBoard -> "replies_board"
        }

        val eventMap = mapOf("type" to stepDescription)
        val event = MappedEvent("app_home_ctas_dismiss_click", eventMap)
        AnalyticsHelper.logAnalyticsEvent(event, false)

        // Logic
        when (step) {
            OnboardingOption.OnboardingVideo -> vm.prefsRepository.addNextStepsOnboardingVideoDismissed(vm.currentUserId)
            is OnboardingOption.BoardsForTeams -> vm.prefsRepository.addNextStepsBoardsForTeamsDismissed(vm.firebaseAuth.currentUser?.uid)
            OnboardingOption.Desktop -> vm.prefsRepository.setNextStepsDesktopDismissed()
            OnboardingOption.Tutorial -> vm.prefsRepository.setNextStepsTutorialDismissed()
            OnboardingOption.Chatbot -> vm.prefsRepository.setNextStepsChatbotDismissed()
            OnboardingOption.FirstBoard -> vm.prefsRepository.setNextStepsFirstBoardDismissed()
        }

        // Runs after the prefs write, so defineNextSteps can read this card's dismissal.
        vm.launchNextStepsContinuation()
    }
}

/** Builds the next-step cards again in the view model's scope, e.g. after one is dismissed. */
fun MainViewModel.launchNextStepsContinuation() {
    viewModelScope.launch { defineNextSteps() }
}
