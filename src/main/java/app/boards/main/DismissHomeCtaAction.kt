package app.boards.main

import analytics2.AnalyticsHelper
import androidx.compose.runtime.MutableState
import app.analytics2.AnalyticsEvent as MappedEvent

class DismissHomeCtaAction(
    val visibilityState: MutableState<Boolean>,
    private val stepState: MutableState<FormContentLambda>, 
    private val screen: MainFragment
) : () -> Unit {

    override fun invoke() {
        // Hidden before anything else, so the CTA disappears even if the later calls are slow.
        visibilityState.value = false

        val vm = screen.mainViewModel
        val step = stepState.value

        // Analytics
        val stepDescription = when (step) {
            FormContentLambda.StepTlsVideo -> "tls_video"
            is FormContentLambda.StepBoardsForTeams -> "boards_for_teams"
            FormContentLambda.StepDesktop -> "desktop"
            FormContentLambda.StepTutorials -> "tutorials"
            FormContentLambda.StepSendToChatbot -> "send_to_chatbot"
            FormContentLambda.StepRepliesBoard -> "replies_board"
        }

        val eventMap = mapOf("type" to stepDescription)
        val event = MappedEvent("app_home_ctas_dismiss_click", eventMap)
        AnalyticsHelper.logAnalyticsEvent(event, false)

        // Logic
        when (step) {
            FormContentLambda.StepTlsVideo -> vm.prefsRepository.setTlsVideoCtaDismissed(vm.currentUserId)
            is FormContentLambda.StepBoardsForTeams -> vm.prefsRepository.setBoardsForTeamsCtaDismissed(vm.firebaseAuth.currentUser?.uid)
            FormContentLambda.StepDesktop -> vm.prefsRepository.setDesktopCtaDismissed()
            FormContentLambda.StepTutorials -> vm.prefsRepository.setTutorialsCtaDismissed()
            FormContentLambda.StepSendToChatbot -> vm.prefsRepository.setSendToChatbotCtaDismissed()
            FormContentLambda.StepRepliesBoard -> vm.prefsRepository.setRepliesBoardCtaDismissed()
        }

        // Runs after the dismissal is stored, so the next step can skip this CTA.
        vm.launchNextStepsContinuation()
    }
}
