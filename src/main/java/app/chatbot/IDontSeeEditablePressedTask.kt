/*
 * Removes the last message whose id is I_DONT_SEE_EDITABLE and every message after it, then calls
 * addUserTwoButtons; when no message matches, nothing changes.
 */
package app.chatbot

class IDontSeeEditablePressedTask(
    private val viewModel: ChatBotViewModel
) {
    suspend fun run() {
        val messages = viewModel.messages
        var index = -1
        var i = messages.size - 1
        while (true) {
            if (i < 0) break
            if (messages[i].id == "I_DONT_SEE_EDITABLE") {
                index = i
                break
            }
            i--
        }
        if (index == -1) return
        // With five messages and a match at index 3, indexes 3 and 4 are dropped and three remain.
        messages.removeRange(index, messages.size)
        viewModel.addUserTwoButtons()
    }
}
