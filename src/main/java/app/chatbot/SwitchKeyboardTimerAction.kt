/*
 * After five seconds, clears buttonJob and launches SwitchKeyboardTimerAction2, unless I_DONT_SEE,
 * STILL_DOESNT_WORK or FINISH already appears.
 */
package app.chatbot

import kotlinx.coroutines.delay

suspend fun ChatBotViewModel.switchKeyboardTimer() {
    delay(5000)
    buttonJob?.cancel()
    buttonJob = null
    if (messages.isNotEmpty()) {
        for (message in messages) {
            when (message.id) {
                "I_DONT_SEE", "STILL_DOESNT_WORK", "FINISH" -> return
            }
        }
    }
    launchChatJob {
        SwitchKeyboardTimerAction2(this@switchKeyboardTimer)()
    }
}
