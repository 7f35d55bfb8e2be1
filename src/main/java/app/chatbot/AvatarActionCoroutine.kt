package app.chatbot

import androidx.lifecycle.c0_2

// Runs the action with keyboardVisible set, then handles the flags raised while it ran.
suspend fun ih.K_2.avatarActionCoroutine(viewModel: ChatBotViewModel, function: suspend ih.K_2.() -> Unit) {
    viewModel.keyboardVisible = true
    this.function()
    viewModel.keyboardVisible = false
    // Each flag is cleared before its handler runs, so a handler that raises it again leaves it
    // set for the next action.
    if (viewModel.waitingForInput) {
        viewModel.waitingForInput = false
        // The previous buttonJob is cancelled and dropped before the new launch.
        viewModel.buttonJob?.cancel(null)
        viewModel.buttonJob = null
        ih.i_2.b(c0_2.a(viewModel), null, DispatchKeyboardClosed(viewModel, null), 3)
    }
    if (viewModel.editableDismissed) {
        viewModel.editableDismissed = false
        viewModel.onEditableDismissed()
    }
    if (viewModel.supportRequested) {
        viewModel.supportRequested = false
        viewModel.onSupportRequested()
    }
}
