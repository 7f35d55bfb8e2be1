package addbutton

import kotlinx.coroutines.delay

internal class PageButtonsScreenDismissEffect(
    private val onDismiss: () -> Unit
)
{
    suspend fun invoke() {
        // onDismiss runs only after a 100 ms pause, never immediately.
        delay(100)
        onDismiss()
    }
}
