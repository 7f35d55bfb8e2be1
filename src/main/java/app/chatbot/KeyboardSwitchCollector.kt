/*
 * Routes each Boolean from keyEvents to a keyboard switch: true goes to the boards keyboard, false
 * to the other one.
 */
package app.chatbot

import kotlinx.coroutines.flow.FlowCollector

class KeyboardSwitchCollector(val viewModel: ChatBotViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // While the keyboard is visible the switch is only remembered and handled later
            if (viewModel.keyboardVisible) {
                viewModel.supportRequested = true
                viewModel.editableDismissed = false
            } else {
                viewModel.switchToBoardsKeyboard()
            }
        } else {
            // In both branches, while keyboardVisible is set, the two flags are set opposite to
            // each other, so only the latest deferred request stands.
            if (viewModel.keyboardVisible) {
                viewModel.editableDismissed = true
                viewModel.supportRequested = false
            } else {
                viewModel.switchToOtherKeyboard()
            }
        }
    }
}
