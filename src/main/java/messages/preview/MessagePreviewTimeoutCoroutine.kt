/*
 * Waits 5 seconds, then flags the state as not found if no message has arrived, which makes the
 * composable log the event and show its prompt.
 */
package messages.preview

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun MessagePreviewViewModel.messagePreviewTimeout() {
    delay(5000)
    if (state.value.message == null) {
        state.update { currentState ->
            currentState.copy(
                isMessageNotFound = true
            )
        }
    }
}
