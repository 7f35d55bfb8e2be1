/*
 * After five seconds it sets the step to 6, cancels and clears any pending next job, and then
 * launches the last-key action on the view model.
 */
package app.chatbot

import kotlinx.coroutines.delay

internal suspend fun IdleTimerLambda(
    viewModel: ChatBotViewModel,
) {
    delay(5000)

    viewModel.stepIndex = 6
    viewModel.nextJob?.cancel(null)
    viewModel.nextJob = null
    viewModel.launchChatJob { UserPressedLastKeyAction(false, viewModel)() }
}
