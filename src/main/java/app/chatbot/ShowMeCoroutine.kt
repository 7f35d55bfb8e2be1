/*
 * Runs the "show me" demo. It emits a keyboard-switch event, turns activation mode on, adds a user
 * bubble, shows the keyboard and starts observing folder items forever with
 * emulatorKeyPressObserver. hideJob, goToMainJob and buttonJob are each cancelled before being
 * relaunched in viewModelScope, so repeated calls leave at most one of each listener running.
 * After a one-second pause it adds typing bubbles, a divider and the keyboard-switcher bubble.
 */
package app.chatbot

import app.chatbot.model.ChatEvent

import androidx.lifecycle.viewModelScope

import co.selnenia.blisskeyboard.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun showMeCoroutine(viewModel: ChatBotViewModel) {
    viewModel.uiEvents.emit(ChatEvent.SWITCH_TO_OTHER_KEYBOARD)
    viewModel.configRepository.setActivationMode(true)
    viewModel.addUserTextBubbleFromResource(R.string.demo_test_it_now_bubble_text)
    viewModel.showKeyboard()
    // LiveData hands a new observer the current value at once, so clearing it first means the
    // observer starts from null instead of an earlier folder item.
    viewModel.configRepository.getFolderItems().value = null
    viewModel.configRepository.getFolderItems().observeForever(viewModel.emulatorKeyPressObserver)
    viewModel.hideJob?.cancel()
    viewModel.hideJob = viewModel.viewModelScope.launch { viewModel.listenForKeyboardOpen() }
    viewModel.goToMainJob?.cancel()
    viewModel.goToMainJob = viewModel.viewModelScope.launch { viewModel.listenForKeyboardSwitches() }
    // Only this coroutine waits; the listeners launched above are already running.
    delay(1000L)
    viewModel.addTypingBubble()
    viewModel.addDividerWithText(R.string.now_let_me_show_you_how)
    viewModel.addTypingBubble()
    viewModel.addAvatarTextBubbleWithKeyboardSwitcher()

    viewModel.buttonJob?.cancel()
    viewModel.buttonJob =
        viewModel.viewModelScope.launch {
            viewModel.switchKeyboardTimer()
        }
}
